/*
 * Click handler that closes the invoice fragment through goBack and then hides the soft keyboard
 * for the fragment's activity; no request is made in this class. Both return paths end with
 * onClickEventExit and trackViewOnClick, matching the monitoring enter call at the top.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceSubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final UpdateInvoiceFragment fragment;

    InvoiceSubmitClickListener(UpdateInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles the click, neither goBack nor the keyboard hiding runs here.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 13201, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Navigation comes first and keyboard hiding second; both use the fragment captured at
        // construction.
        UpdateInvoiceFragment.goBack(this.fragment);
        StringUtils.hideSoftInput(this.fragment.getActivity());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
