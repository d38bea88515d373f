/*
 * Click handler for a coupon activation dialog. It sends the coupon code captured at construction,
 * together with whatever text is in the activity's dialog code field at click time, to
 * ActivationCouponActivity.verifyCode.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponActivateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivationCouponActivity activity;
    final String couponCode;
    CouponActivateClickListener(ActivationCouponActivity activity, String couponCode) {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public final void onClick(View view) {
        // Every path out of onClick calls onClickEventExit, so the NBS instrumentation's enter and
        // exit calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1793, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.verifyCode(couponCode, this.activity.dialogCodeEdit.getText().toString());
        NBSActionInstrumentation.onClickEventExit();
    }
}
