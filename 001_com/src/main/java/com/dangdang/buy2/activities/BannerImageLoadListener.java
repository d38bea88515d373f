/*
 * Receives the loaded banner image from the image loader, shows the banner view and sizes it to
 * full screen width at the image's own aspect ratio. It then logs an event carrying the banner
 * link. It is created only by BannerLoadCallback, whose activity and request result it reads.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageLoadListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerLoadCallback parent;

    BannerImageLoadListener(BannerLoadCallback bannerLoadCallback) {
        this.parent = bannerLoadCallback;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5580, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            Bitmap bitmap = StringUtils.toBitmap(drawable);
            // If the drawable cannot be turned into a bitmap, the view keeps its earlier
            // visibility and size, and no event is logged.
            if (bitmap != null) {
                this.parent.activity.resourceBannerView.setVisibility(View.VISIBLE);
                // Scale the banner to screen width, keeping the image's aspect ratio
                float ratio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
                // The cast requires the banner view's parent to be a LinearLayout; any other
                // parent type makes it throw ClassCastException.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) this.parent.activity.resourceBannerView.getLayoutParams();
                linearParams.width = StringUtils.getScreenWidth(this.parent.activity.mContext);
                // Example: a 750x250 image gives a ratio of 3.0, so on a 1080 px wide screen the
                // height becomes 360 px; the int cast drops any fraction.
                linearParams.height = (int) (((float) linearParams.width) / ratio);
                this.parent.activity.resourceBannerView.setLayoutParams(linearParams);
                this.parent.activity.resourceBannerView.setImageBitmap(bitmap);
                AppLogger.logEvent(this.parent.activity, 1030, 6403, this.parent.result.bannerLinkUrl, "", 0, "floor=banner");
            }
        }
    }
}
