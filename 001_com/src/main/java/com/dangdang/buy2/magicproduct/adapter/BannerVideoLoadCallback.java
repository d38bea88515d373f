/*
 * Load listener for a banner slot holding a video view. It puts the loaded cover drawable into the
 * MagicVideoView and, for slot 0, tells the host that the first banner is done. Completed,
 * cancelled and failed loads all end in that same host call, so the host is not left waiting when
 * the first cover never arrives.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerVideoLoadCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final ImgBannerAdapter bannerAdapter;
    final int position;
    final MagicVideoView videoView;

    BannerVideoLoadCallback(ImgBannerAdapter bannerAdapter, MagicVideoView videoView, int position) {
        this.bannerAdapter = bannerAdapter;
        this.videoView = videoView;
        this.position = position;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if(PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 17952, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }

        // The drawable is set for every position; only the host notice depends on the slot index.
        this.videoView.setImageDrawable(drawable);
        if(this.position == 0) {
            this.bannerAdapter.getMagicHost().onFirstBannerLoadFinished();
        }
    }

    @Override
    public final void onLoadCancelled() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17953, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The base adapter's handling runs first, then the slot-0 notice.
        super.onLoadCancelled();
        if(this.position == 0) {
            this.bannerAdapter.getMagicHost().onFirstBannerLoadFinished();
        }
    }

    @Override
    public final void onLoadFailed() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17954, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // As with cancel, the base handling runs before the host hears that slot 0 has finished.
        super.onLoadFailed();
        if(this.position == 0) {
            this.bannerAdapter.getMagicHost().onFirstBannerLoadFinished();
        }
    }
}
