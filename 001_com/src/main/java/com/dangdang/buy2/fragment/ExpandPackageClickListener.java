/*
 * Expands one delivery package's trace list when it is tapped. The click marks the captured
 * package as spread and then asks the fragment to reload traces. The order matters because the
 * reload can only see the flag once it is set.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.model.NewGetOrderExpressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ExpandPackageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final LogisticsQueryFragmentB.DeliveryProcessListAdapter adapter;
    /**
     * This is the package object captured when the listener was built; the click mutates it, not a
     * copy looked up later.
     */
    final NewGetOrderExpressInfo.OrderPackage orderPackage;

    ExpandPackageClickListener(LogisticsQueryFragmentB.DeliveryProcessListAdapter adapter, NewGetOrderExpressInfo.OrderPackage orderPackage) {
        this.adapter = adapter;
        this.orderPackage = orderPackage;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 10973, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Set before the reload so that rebuilding the list already sees this package as spread.
        this.orderPackage.isSpread = true;
        // The index comes from the fragment's selectedPackIndex at click time, not from the
        // package captured above.
        this.adapter.fragment.loadExpressTraces(this.adapter.fragment.selectedPackIndex);
        NBSActionInstrumentation.onClickEventExit();
    }
}
