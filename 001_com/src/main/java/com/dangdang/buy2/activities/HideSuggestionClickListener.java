/*
 * Click handler that asks the activity to save the modified address with false.
 * ModifyQuarterClickListener makes the same call with true after the user accepts a quarter
 * change.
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
public final class HideSuggestionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    HideSuggestionClickListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch result replaces the save, while the NBS exit and Sensors tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4228, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Unlike the dialog path, no quarter fields are copied onto the address first, so the save
        // uses the address as it stands.
        this.activity.saveModifiedAddress(false);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
