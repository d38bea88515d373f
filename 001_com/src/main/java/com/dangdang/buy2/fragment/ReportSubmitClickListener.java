/*
 * Click handler for the report dialog's submit control. It calls submitReport on the fragment
 * inside the NBSActionInstrumentation enter and exit pair, then reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReportSubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsReportFragment logisticsReportFragment;

    ReportSubmitClickListener(LogisticsReportFragment logisticsReportFragment) {
        this.logisticsReportFragment = logisticsReportFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If PatchProxy reports the call as supported, submitReport is not called; the exit and
        // tracking calls still run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12937, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each tap calls submitReport once, so any guard against repeated submits has to live
        // there.
        logisticsReportFragment.submitReport();
        // Exit is called only after submitReport returns, so the instrumented click spans the
        // submit call itself.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
