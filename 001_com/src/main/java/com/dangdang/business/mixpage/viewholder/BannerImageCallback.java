/*
 * Image-load listener for a MixPageBannerVH that switches the holder's bannerView to CENTER_CROP
 * once the image has loaded; a failed load leaves the view's scale type untouched.
 */
package com.dangdang.business.mixpage.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageCallback implements ImageLoadListener {
    public static ChangeQuickRedirect redirect;
    final MixPageBannerVH banner;

    BannerImageCallback(MixPageBannerVH bannerVH) {
        this.banner = bannerVH;
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // When a hot patch for this method is installed, PatchProxy runs it and reports
        // isSupported, so the original body is skipped.
        if (PatchProxy.proxy(new Object[]{drawable}, this, redirect, false, 1815, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        banner.bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

}
