/*
 * Countdown listener that hides its owning FloatingCouponIcon once the timer finishes, after the
 * adapter's own onFinish has run. The hide step is checked against a separate patch slot on the
 * icon's redirect, so a patch can replace only that step while the rest of onFinish still runs.
 */
package com.dangdang.buy2.coupon.widget;

import com.dangdang.buy2.widget.CountDownTimerView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloatingCouponTimerListener extends CountDownTimerView.CountDownListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;
    final FloatingCouponIcon icon;

    FloatingCouponTimerListener(FloatingCouponIcon owner) {
        this.icon = owner;
    }


    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onFinish();
        if (!PatchProxy.proxy(new Object[0], icon, FloatingCouponIcon.patchRedirect, false, 12162, new Class[0], Void.TYPE).isSupported) {
            ViewUtils.hide(icon);
        }
    }
}
