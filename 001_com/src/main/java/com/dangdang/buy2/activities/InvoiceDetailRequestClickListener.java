/*
 * On click, resolves the activity's editInvoiceUrl through UrlDispatcher and executes the
 * resulting action. The activity supplies both the context and the link. The action runs between
 * NBS click enter and exit calls, and Sensors Data records the click afterwards.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** Opens the invoice link through the URL dispatcher. */
@NBSInstrumented
public final class InvoiceDetailRequestClickListener implements View.OnClickListener {
    /**
     * Static field PatchProxy checks on every call. A supported result there short-circuits the
     * click body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The activity is held for the listener's lifetime. It is the source of both mContext and
     * invoiceData.
     */
    final InvoiceDetailActivity activity;

    InvoiceDetailRequestClickListener(InvoiceDetailActivity activity){
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy handles the click, the dispatcher is never reached. The exit and
        // tracking calls still run, so the instrumentation stays balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4794, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The url is read at click time, from the invoice data the activity holds when the user
        // taps.
        UrlDispatcher.getInstance().resolveAction(activity.mContext,activity.invoiceData.editInvoiceUrl).execute();
        // These run only after execute returns. If resolving or executing throws, neither the exit
        // nor the tracking call is reached.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
