/*
 * Receives a loaded image and sets it as the background of the coupon activity's content layout,
 * picking the setter by platform level.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponBackgroundLoadCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect quickRedirect;
	final RedEnvelopeCouponActivity activity;

	CouponBackgroundLoadCallback(RedEnvelopeCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onLoadCompleted(Drawable result) {
        if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 18686, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // setBackground exists only from API 16 (JELLY_BEAN), so older devices fall back to the
        // deprecated setBackgroundDrawable, which the annotation above silences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			activity.contentLayout.setBackground(result);
		} else {
			activity.contentLayout.setBackgroundDrawable(result);
		}
	}
}
