/*
 * Receives image-load results for one banner slot and sets a successfully loaded drawable as the
 * cover image of that slot's video view. The adapter, view and slot index are fixed at
 * construction, so each callback instance serves one slot. The cancelled and failed callbacks
 * defer to the base listener, and slot 0 also looks up the main context in all three outcomes.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageCallback extends SimpleLoadListener {

    final ImgBannerAdapter bannerAdapter;
    final MagicVideoView videoView;
    final int position;

    BannerImageCallback(ImgBannerAdapter imgBannerAdapter, MagicVideoView videoView,
                        int position) {
        this.bannerAdapter = imgBannerAdapter;
        this.videoView = videoView;
        this.position = position;
    }

    /**
     * Robust hot-patch hook: when an installed patch supports a method, PatchProxy.proxy reports
     * isSupported and the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 14991, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        videoView.setCoverImage(drawable);
        if (position == 0) {
            bannerAdapter.getMainContext().getContext();
        }
    }

    @Override
    public final void onLoadCancelled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoadCancelled();
        if (position == 0) {
            bannerAdapter.getMainContext().getContext();
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoadFailed();
        if (position == 0) {
            bannerAdapter.getMainContext().getContext();
        }
    }
}
