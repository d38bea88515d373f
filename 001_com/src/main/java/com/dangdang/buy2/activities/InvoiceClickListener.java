/*
 * Handles a tap on the invoice entry of OrderDetailNewlyActivity. When the current order detail
 * allows invoice editing, it opens the update-invoice fragment; otherwise it dispatches the URL
 * given at construction.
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

@NBSInstrumented
public final class InvoiceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailNewlyActivity activity;
    final String url;

    InvoiceClickListener(OrderDetailNewlyActivity orderDetailNewlyActivity, String url) {
        this.activity = orderDetailNewlyActivity;
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5694, new Class[]{View.class}, Void.TYPE).isSupported) {
            // editInvoice is read at click time, so a reload of orderDetail can switch the branch
            // without rebuilding the listener, while url stays fixed from construction;
            // orderDetail must be non-null when tapped.
            if (this.activity.orderDetail.editInvoice) {
                OrderDetailNewlyActivity.showUpdateInvoiceFragment(this.activity);
            } else {
                UrlDispatcher.getInstance().resolveAction(this.activity.mContext, this.url).execute();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
