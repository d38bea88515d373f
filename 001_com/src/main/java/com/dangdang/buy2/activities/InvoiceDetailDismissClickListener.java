/*
 * Dismisses the email dialog of an InvoiceDetailActivity when the attached view is clicked. The
 * dismissal is wrapped in NBS click timing and Sensors Data click tracking.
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
public final class InvoiceDetailDismissClickListener implements View.OnClickListener {
    /**
     * PatchProxy reads this static field. A supported result from it makes onClick skip the
     * dismissal but still close the instrumentation.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoiceDetailActivity activity;

    InvoiceDetailDismissClickListener(InvoiceDetailActivity activity){
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // Enter is paired with onClickEventExit on both return paths, so timing stays balanced
        // whether or not the body runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4795, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // emailDialog is read when tapped rather than captured at construction, so replacing the
        // activity's dialog later is picked up here.
        activity.emailDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
