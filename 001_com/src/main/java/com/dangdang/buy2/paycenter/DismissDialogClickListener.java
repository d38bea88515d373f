/*
 * View click listener that closes the pay center's backDialog without finishing the activity,
 * wrapped in NetworkBench and Sensors click tracking.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DismissDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayCenterActivity activity;

    DismissDialogClickListener(final DDPayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The patched path still exits the NetworkBench bracket and logs the click before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20527, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // backDialog is read from the activity at click time, so it must already be built and
        // non-null when this fires.
        this.activity.backDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
