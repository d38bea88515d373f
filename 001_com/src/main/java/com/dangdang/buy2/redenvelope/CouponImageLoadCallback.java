/*
 * Completes a WeChat share once the share image has loaded. On success the loaded bitmap is
 * attached to the share content; on failure the share goes ahead without a new bitmap. Both paths
 * first check that the coupon activity is still alive, then build the share handler from the
 * activity held in its reference.
 */
package com.dangdang.buy2.redenvelope;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.WeChatShareHandler;
import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponImageLoadCallback implements LoadListener {
    public static ChangeQuickRedirect quickRedirect;
	final RedEnvelopeCouponActivity activity;
	final ShareContent page;

	CouponImageLoadCallback(RedEnvelopeCouponActivity activity, ShareContent page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public final void onLoadCompleted(Drawable result) {
        if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 18689, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (RedEnvelopeCouponActivity.isActivityAlive(activity)) {
			// The cast requires the loader to deliver a BitmapDrawable; any other Drawable type
			// would throw ClassCastException here.
			page.bitmap = ((BitmapDrawable) result).getBitmap();
			final WeChatShareHandler shareHandler = new WeChatShareHandler((Activity) activity.activityRef.get(), page);
			shareHandler.share();
		}
	}

	@Override
	public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed load still triggers the share, with page.bitmap left as it was.
        if (RedEnvelopeCouponActivity.isActivityAlive(activity)) {
			final WeChatShareHandler shareHandler = new WeChatShareHandler((Activity) activity.activityRef.get(), page);
			shareHandler.share();
		}
	}
}
