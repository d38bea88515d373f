/*
 * Click handler that passes the stored coupon code and the current text of the activity's dialog
 * input field to the activity's verifyCode. The call is wrapped in the click-tracking enter and
 * exit calls of two analytics libraries.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActivationCouponSubmitListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivationCouponActivity activity;
    final String couponCode;

    ActivationCouponSubmitListener(ActivationCouponActivity activity, String couponCode) {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch reports this call as supported, the patch has handled it and the
        // local verification is skipped, but the tracking calls after the block still run.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2908, new Class[]{View.class}, Void.TYPE).isSupported) {
            activity.verifyCode(couponCode, activity.dialogCodeEdit.getText().toString());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
