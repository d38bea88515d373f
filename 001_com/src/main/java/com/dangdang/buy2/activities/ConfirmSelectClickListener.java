/*
 * Handles the edit popup's confirm button. When a row is selected, it closes the popup, calls
 * editSelectedAddress on the activity and logs an analytics event. When no row is selected, it
 * only does the tracing.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ConfirmSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity activity;

    ConfirmSelectClickListener(DeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4180, new Class[]{View.class}, Void.TYPE).isSupported) {
            // -1 marks that no row was chosen; a row click replaces it with that row's index
            // before the popup is shown.
            if (this.activity.selectedPosition == -1) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The popup is dismissed before the edit call, so it is already closed by the time
            // editSelectedAddress runs.
            this.activity.editPopup.dismiss();
            this.activity.editSelectedAddress();
            AppLogger.logEvent(this.activity.mContext, 1031, 4046, "", "", 0, "");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
