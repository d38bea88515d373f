/*
 * Click handler that sends a stored coupon code, together with the text currently typed into the
 * activity's input field, to the activity's activation method. Analytics enter and exit calls and
 * click tracking wrap the activation.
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
public final class ActivationCouponConfirmListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ActivationCouponActivity activity;
    final String couponCode;

    ActivationCouponConfirmListener(ActivationCouponActivity mainActivity, String specialCouponCode)
    {
        this.activity = mainActivity;
        this.couponCode = specialCouponCode;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch reports the call as supported, the activation is skipped, but the exit and
        // click-tracking calls still run, so each enter call stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2911, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The input text is read at tap time, not at construction, so it holds whatever is typed
        // when the button is pressed.
        activity.activateCoupon(couponCode, activity.inputEditText.getText().toString());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
