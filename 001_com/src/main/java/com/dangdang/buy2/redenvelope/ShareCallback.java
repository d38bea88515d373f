/*
 * Image-load listener for the coupon page's share flow. On success it stores the loaded bitmap in
 * the ShareInfo and starts a WeChatShareHandler share, using the activity held by the page's
 * activityRef. On failure it shares without touching the bitmap. Both paths first check the page's
 * isActivityAlive and do nothing when it reports false.
 */
package com.dangdang.buy2.redenvelope;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.share.WeChatShareHandler;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCallback implements ImageLoadListener {
    final RedEnvelopeCouponActivity activity;
    final ShareInfo coupon;
    public static ChangeQuickRedirect changeQuickRedirect;

    ShareCallback(RedEnvelopeCouponActivity activity, ShareInfo shareInfo) {
        this.activity = activity;
        this.coupon = shareInfo;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 22105, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }

        // Skipped once the page is finishing, since the share needs a live activity.
        if (activity.isActivityAlive()) {
            // The cast requires a BitmapDrawable; any other Drawable type throws
            // ClassCastException here, before the share starts.
            coupon.bitmap = ((BitmapDrawable) drawable).getBitmap();
            new WeChatShareHandler((Activity) activity.activityRef.get(), coupon).share();
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22106, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The same liveness check as the success path guards this path, so no share is started for
        // a page that reports it is not alive.
        if (!activity.isActivityAlive()) {
            return;
        }

        // On a failed load the share still runs, with the bitmap left as it was.
        new WeChatShareHandler((Activity) activity.activityRef.get(), coupon).share();
    }
}
