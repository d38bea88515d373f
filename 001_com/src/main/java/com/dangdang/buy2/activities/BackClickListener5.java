/*
 * Back-button handler for the address form. When confirmExit is set it asks the activity for an
 * exit confirmation dialog; otherwise it finishes the activity at once.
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
public final class BackClickListener5
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    BackClickListener5(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4237, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // FieldClearTextWatcher and SearchTextWatcher2 set confirmExit on every text change, so
        // once a watched field is edited, back goes through the dialog.
        if (this.activity.confirmExit)
            this.activity.showExitConfirmDialog();
        else
            this.activity.finish();
        // The exit and tracking calls run on both paths, so each enter call has a matching exit.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
