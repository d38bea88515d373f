/*
 * Expands one order package in the logistics fragment. It marks that package as spread and calls
 * selectPackage again with the fragment's current selectedPackIndex.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.model.NewGetOrderExpressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderPackageExpandClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment.DeliveryProcessListAdapter adapter;
    final NewGetOrderExpressInfo.OrderPackage orderPackage;

    OrderPackageExpandClickListener(LogisticsQueryFragment.DeliveryProcessListAdapter deliveryProcessListAdapter, NewGetOrderExpressInfo.OrderPackage orderPackage) {
        this.adapter = deliveryProcessListAdapter;
        this.orderPackage = orderPackage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10926, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flag is set before selectPackage runs. selectedPackIndex is passed as it is, so the
        // selected package does not change.
        this.orderPackage.isSpread = true;
        LogisticsQueryFragment.selectPackage(this.adapter.fragment, this.adapter.fragment.selectedPackIndex);
        NBSActionInstrumentation.onClickEventExit();
    }
}
