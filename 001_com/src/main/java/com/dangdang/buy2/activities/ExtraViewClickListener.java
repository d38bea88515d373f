/*
 * Click listener that hides the paste tip layout of DeliveryAddActivity, the same layout
 * AddressSaveCallback2 shows after refilling the form. The click is bracketed by NBS enter and
 * exit calls and a Sensors Data view-click report, on the patched path as well as the normal one.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ExtraViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;

    ExtraViewClickListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 4252, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the tip layout changes; the form fields and the activity's address stay as they
        // are.
        ViewUtils.hide(this.activity.pasteTipLayout);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
