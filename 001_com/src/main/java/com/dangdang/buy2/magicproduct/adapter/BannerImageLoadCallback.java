/*
 * Image-load listener for one banner slot that tells the banner adapter's host when the first slot
 * has finished, whether its image loaded or failed. The slot index is fixed at construction, and
 * the loaded drawable is not used here.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.graphics.drawable.Drawable;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageLoadCallback implements ImageLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final ImgBannerAdapter bannerAdapter;
    final int position;

    BannerImageLoadCallback(ImgBannerAdapter bannerAdapter, int position) {
        this.bannerAdapter = bannerAdapter;
        this.position = position;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if(PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 17955, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only position 0 reports, so the host hears about the first banner alone; other positions
        // do nothing.
        if(this.position == 0) {
            this.bannerAdapter.getMagicHost().onFirstBannerLoadFinished();
        }
    }

    @Override
    public final void onLoadFailed() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17956, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if(this.position == 0) {
            this.bannerAdapter.getMagicHost().onFirstBannerLoadFinished();
        }
    }
}
