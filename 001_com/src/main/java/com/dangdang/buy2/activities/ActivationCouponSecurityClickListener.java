package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActivationCouponSecurityClickListener implements View.OnClickListener {

    /**
     * Static hook checked by PatchProxy; while no patch is installed the check is not supported
     * and onClick runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivationCouponActivity activity;

    ActivationCouponSecurityClickListener(ActivationCouponActivity activationCouponActivity) {
        activity = activationCouponActivity;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the NBS exit and Sensors tracking still run before
        // returning, so every onClickEventEnter is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2910, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(activity, "securitycenter://").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
