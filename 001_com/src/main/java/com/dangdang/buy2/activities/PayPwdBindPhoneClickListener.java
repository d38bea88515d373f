/*
 * Handles a click on PayPwdActivity by opening BindingPhoneActivity in direct-bind mode and then
 * closing the PayPwdActivity. Every exit path closes the NBS click event and reports the click to
 * Sensors Data, including the early return taken when a Robust patch handles the click.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PayPwdBindPhoneClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayPwdActivity activity;

    PayPwdBindPhoneClickListener(PayPwdActivity payPwdActivity) {
        this.activity = payPwdActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch takes over, the click is still reported to both trackers before returning,
        // so the instrumentation stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5933, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(this.activity, BindingPhoneActivity.class);
        // Setting true here marks the direct route. PayPwdHandler sends false for the same key
        // after a verification code has been checked.
        intent.putExtra("isDirectBindgPhone", true);
        UrlRouter.startActivity(this.activity, intent);
        // The PayPwdActivity is destroyed only after the new activity has been started, so it is
        // not left in the back stack behind the bind-phone page.
        DDBusinessUtils.destroyActivity(this.activity, PayPwdActivity.class.getName());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
