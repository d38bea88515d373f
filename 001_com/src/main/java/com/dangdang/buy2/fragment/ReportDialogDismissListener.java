/*
 * Click handler on the report dialog that calls dismiss on its LogisticsReportFragment, inside the
 * same enter and exit click tracking as ReportCancelClickListener. The two classes differ only in
 * the method id passed to PatchProxy.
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
public final class ReportDialogDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsReportFragment logisticsReportFragment;

    ReportDialogDismissListener(LogisticsReportFragment logisticsReportFragment) {
        this.logisticsReportFragment = logisticsReportFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Because this method id differs from the cancel listener's, each listener can be
        // redirected separately.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12934, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        logisticsReportFragment.dismiss();
        // Both the redirected path and this path end with onClickEventExit followed by
        // trackViewOnClick, which keeps each enter matched by one exit.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
