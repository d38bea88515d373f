/*
 * Click handler that hands the save action to the invoice fragment's static saveInvoice helper,
 * passing the fragment it was built with. The monitoring enter call opens the click and both
 * return paths close it with onClickEventExit and then trackViewOnClick, so a new early return
 * must repeat that pair.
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
public final class InvoiceSaveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final UpdateInvoiceFragment fragment;

    InvoiceSaveClickListener(UpdateInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles the click, saveInvoice is skipped but tracking still completes.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13203, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // What saving involves, such as a request or navigation, is decided inside the fragment,
        // not in this listener.
        UpdateInvoiceFragment.saveInvoice(this.fragment);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
