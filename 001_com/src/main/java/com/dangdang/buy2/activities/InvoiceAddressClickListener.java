/*
 * Click handler shared by the invoice and receiver views of the order detail screen. It routes by
 * view id to the invoice update fragment or to the receiver update page.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoiceAddressClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    InvoiceAddressClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4423, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both actions need the loaded order detail. Until orderDetail is set, a click only passes
        // through the instrumentation calls.
        if (this.activity.orderDetailRequest.orderDetail != null) {
            int id = v.getId();
            // Each action has two ids, the edit control and its whole row; any other id is
            // ignored.
            if (id == R.id.go_to_update_invoice || id == R.id.rl_invoice) {
                this.activity.showUpdateInvoiceFragment();
            } else if (id == R.id.go_to_update_receiver || id == R.id.shouhuo_layout) {
                this.activity.openUpdateReceiver();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
