/*
 * Puts a finished image into the banner view of a RichRecommendBannerVH, switching the view to
 * CENTER_CROP first. A failed load is ignored, so the view keeps whatever it showed before.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerLoadCallback implements LoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichRecommendBannerVH viewHolder;

    BannerLoadCallback(RichRecommendBannerVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onLoadCompleted(Drawable result) {
        // When a Robust patch handles the call, the banner view is left unchanged.
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28303, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewHolder.bannerView.setImageDrawable(result);
    }

    @Override
    public final void onLoadFailed() {
    }
}
