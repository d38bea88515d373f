/*
 * Click handler that sends the invoice fragment back through its static goBack helper, passing the
 * fragment it was built with. Each return path, patched or not, ends with onClickEventExit and
 * then trackViewOnClick, so the monitoring enter call is matched; a new early return must repeat
 * that pair.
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
public final class InvoiceRefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final UpdateInvoiceFragment fragment;

    InvoiceRefreshClickListener(UpdateInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch proxy result means a patch ran instead of goBack, but the tracking
        // calls are still made before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13202, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UpdateInvoiceFragment.goBack(this.fragment);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
