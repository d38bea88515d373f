/*
 * Image-load listener for the coupon page that puts the loaded drawable into that page's bgImage
 * view. Only the completion event is handled here; other load events keep the adapter's behaviour.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlertBannerCallback extends LoadListenerAdapter {
    final RedEnvelopeCouponActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    AlertBannerCallback(RedEnvelopeCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 22104, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }

        // bgImage can still be unset when the load finishes, and the drawable is then dropped
        // rather than applied.
        if (activity.bgImage != null)

        {
            activity.bgImage.setImageDrawable(drawable);
        }
    }
}
