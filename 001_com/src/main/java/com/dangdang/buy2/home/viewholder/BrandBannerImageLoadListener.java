/*
 * Resizes the banner's middle icon once its image has loaded, so the icon matches the banner
 * height, keeps the image's aspect ratio and never exceeds the holder's width limit. Only the
 * width is changed, and the layout params are written back to apply it.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BrandBannerImageLoadListener extends LoadListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;
    final HomeBrandBannerVH viewHolder;

    BrandBannerImageLoadListener(HomeBrandBannerVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        ViewGroup.LayoutParams layoutParams;
        // If a hot patch handles the callback, no resizing takes place.
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 14628, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing changes when the load gives no drawable or the holder has no middle icon view.
        if (drawable != null && this.viewHolder.midIcon != null) {
            // Scale the icon to the banner height, keeping its aspect ratio but no wider than the limit.
            int intrinsicWidth = (this.viewHolder.bannerHeight * drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
            layoutParams = this.viewHolder.midIcon.getLayoutParams();
            // This is integer arithmetic, and the drawable needs a nonzero intrinsic height. For
            // example, bannerHeight 100 and a 300x150 image give 200, and with midIconWidth 180
            // the width becomes 180.
            layoutParams.width = Math.min(this.viewHolder.midIconWidth, intrinsicWidth);
            this.viewHolder.midIcon.setLayoutParams(layoutParams);
        }
    }
}
