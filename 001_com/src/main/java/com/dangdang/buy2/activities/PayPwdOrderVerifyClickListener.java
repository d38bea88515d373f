/*
 * Opens OrderVerifyActivity when clicked, telling it whether PayPwdActivity was reached from login
 * or from security settings. Every exit path closes the NBS click event and reports the click to
 * Sensors Data.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.verify.activity.OrderVerifyActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class PayPwdOrderVerifyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayPwdActivity activity;

    PayPwdOrderVerifyClickListener(PayPwdActivity payPwdActivity) {
        this.activity = payPwdActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5937, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(this.activity, OrderVerifyActivity.class);
        // The login route forwards intentCode and the activity's orderModels list. The security
        // route sends only its from marker.
        if (this.activity.isLogin) {
            intent.putExtra("from", "login");
            intent.putExtra("code", this.activity.intentCode);
            // orderModels must really be an ArrayList of Parcelables, or this cast or the extra
            // fails at run time.
            intent.putParcelableArrayListExtra("order", (ArrayList) this.activity.orderModels);
        } else {
            intent.putExtra("from", "security");
        }
        // Unlike the bind-phone listener, this starts the activity directly and does not destroy
        // PayPwdActivity, so the user returns to it afterwards.
        this.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
