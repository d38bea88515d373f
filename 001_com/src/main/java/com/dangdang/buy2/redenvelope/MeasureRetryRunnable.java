/*
 * Second and last attempt to read the coupon content layout's width, posted by
 * CouponLayoutListener when the first reading was zero. A positive width goes to the activity's
 * height setup. A missing layout, a zero width or any thrown error finishes the activity instead
 * of retrying again.
 */
package com.dangdang.buy2.redenvelope;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeasureRetryRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
	final CouponLayoutListener layoutListener;

	MeasureRetryRunnable(CouponLayoutListener layoutListener) {
		this.layoutListener = layoutListener;
	}

	@Override
	public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
			if (layoutListener.activity.contentLayout != null) {
				int width = layoutListener.activity.contentLayout.getMeasuredWidth();
				if(width > 0){
					RedEnvelopeCouponActivity.setupHeightLayout(layoutListener.activity, width, layoutListener.hasPadding);
				}else{
					layoutListener.activity.finish();
				}
			} else {
				layoutListener.activity.finish();
			}
		} catch (Throwable e) {
            layoutListener.activity.finish();
        }
    }
}
