/*
 * Receives the downloaded banner image, shows the banner view, and sizes the view to full screen
 * width with a height that keeps the image's aspect ratio. It then logs an exposure event with the
 * banner link stored on the activity. If the drawable cannot be turned into a bitmap, nothing
 * happens and the view keeps its prior visibility.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageLoadListener2 extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BannerLoadCallback2 callback;

    BannerImageLoadListener2(BannerLoadCallback2 bannerLoadCallback2) {
        this.callback = bannerLoadCallback2;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5741, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        Bitmap bitmap = StringUtils.toBitmap(drawable);
        if (bitmap == null) {
            return;
        }
        // setVisibility(0) is View.VISIBLE. The view is revealed only after a usable bitmap
        // exists.
        this.callback.activity.resourceBannerImage.setVisibility(0);
        // Keep the banner's aspect ratio at full screen width
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        // The cast requires the view's parent to be a LinearLayout. Params from any other parent
        // would throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.callback.activity.resourceBannerImage.getLayoutParams();
        layoutParams.width = StringUtils.getScreenWidth(this.callback.activity.mContext);
        // For example, a 750x250 image gives a ratio of 3.0, so on a 1080-pixel-wide screen the
        // height becomes 360. The int cast truncates any fraction.
        layoutParams.height = (int) (layoutParams.width / ratio);
        this.callback.activity.resourceBannerImage.setLayoutParams(layoutParams);
        this.callback.activity.resourceBannerImage.setImageBitmap(bitmap);
        // Logged only after the image is shown, so a load that never completes records no
        // exposure.
        AppLogger.logEvent(this.callback.activity, 1030, 6403, this.callback.activity.extraTag2, "", 0, "floor=订单详情社群banner");
    }
}
