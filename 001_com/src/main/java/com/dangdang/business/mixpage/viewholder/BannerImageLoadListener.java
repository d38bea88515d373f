/*
 * Switches the owning banner view holder's image to center-crop scaling once its image finishes
 * loading; a failed load leaves the view as it was.
 */
package com.dangdang.business.mixpage.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageLoadListener implements LoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixPageBannerVH owner;

    BannerImageLoadListener(MixPageBannerVH owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadCompleted(Drawable resource) {
        // When the Robust patch proxy reports the call as supported, the patched code has handled
        // it and the scale change below is skipped.
        if (PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 1298,
                new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        owner.bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public final void onLoadFailed() {

    }
}
