/*
 * Resizes and fills a banner image once its drawable has loaded. The new height is the drawable's
 * aspect ratio times the width stored on the owning BannerVH, so the image keeps its proportions
 * at that width, and a failed load changes nothing.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageCallback implements ImageLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final BannerVH banner;

    BannerImageCallback(BannerVH banner) {
        this.banner = banner;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 17754, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            if (drawable != null) {
                // Ratio is height over width as a float. For example, a drawable 300 high and 750
                // wide gives 0.4, so a banner width of 1000 pixels becomes a height of 400 pixels.
                float ratio = (0.0F + (float) drawable.getIntrinsicHeight()) / (float) drawable.getIntrinsicWidth();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.banner.bannerImage.getLayoutParams();
                layoutParams.height = (int) (this.banner.bannerWidth * ratio);
                this.banner.bannerImage.setLayoutParams(layoutParams);
                this.banner.bannerImage.setImageDrawable(drawable);
            }

        }
    }

    @Override
    public final void onLoadFailed() {
    }
}
