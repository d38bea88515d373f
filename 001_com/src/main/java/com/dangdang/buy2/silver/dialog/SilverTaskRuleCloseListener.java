/*
 * Dismisses the task rule dialog from its close control, with network-monitoring and analytics
 * hooks wrapped around the dismissal.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SilverTaskRuleCloseListener implements View.OnClickListener {
    /**
     * Static patch hook read by the patch proxy; without a patch the original body executes.
     */
    public static ChangeQuickRedirect patchRedirect;
    final SilverTaskRuleDialogFragment fragment;

    SilverTaskRuleCloseListener(SilverTaskRuleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched call skips the dismissal but still closes the instrumentation and records the
        // click, keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 23903, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Closing is the only effect; no data on the fragment is touched.
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
