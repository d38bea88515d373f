/*
 * Shows a finished image in the bannerImage of a RichDiscoveryImageTextVH with CENTER_CROP
 * scaling. A failed load does nothing, so the view keeps its earlier content.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageTextLoadCallback implements LoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryImageTextVH viewHolder;

    ImageTextLoadCallback(RichDiscoveryImageTextVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onLoadCompleted(Drawable result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28271, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The drawable is set before the scale type, the reverse of BannerLoadCallback's order.
        // Both orders leave the view with the same image and scaling.
        viewHolder.bannerImage.setImageDrawable(result);
        viewHolder.bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public final void onLoadFailed() {
    }
}
