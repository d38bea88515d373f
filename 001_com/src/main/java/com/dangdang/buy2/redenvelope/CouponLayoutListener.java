/*
 * One-shot layout listener. After the coupon content layout first lays out, it passes the measured
 * width to the activity's height setup. If the width is still zero, it posts a
 * MeasureRetryRunnable to read it again after the current message finishes.
 */
package com.dangdang.buy2.redenvelope;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect quickRedirect;
	final RedEnvelopeCouponActivity activity;
	final boolean hasPadding;

	CouponLayoutListener(RedEnvelopeCouponActivity activity, boolean hasPadding) {
		this.activity = activity;
		this.hasPadding = hasPadding;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18684, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener is removed first so it fires only once. removeOnGlobalLayoutListener exists
        // from API 16, and older levels use the deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			activity.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			activity.contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}

		if (activity.contentLayout.getMeasuredWidth() == 0) {
			activity.contentLayout.post(new MeasureRetryRunnable(this));
		} else {
			RedEnvelopeCouponActivity.setupHeightLayout(activity, activity.contentLayout.getMeasuredWidth(), hasPadding);
		}
	}
}
