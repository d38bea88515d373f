/*
 * Click handler bound to one order package. It marks that package as spread and then asks the
 * owning LogisticsQueryFragment, reached through the adapter, to reload its express floors.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.model.NewGetOrderExpressInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderPackageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment.DeliveryProcessListAdapter adapter;
    final NewGetOrderExpressInfo.OrderPackage orderPackage;

    OrderPackageClickListener(LogisticsQueryFragment.DeliveryProcessListAdapter adapter, NewGetOrderExpressInfo.OrderPackage orderPackage) {
        this.adapter = adapter;
        this.orderPackage = orderPackage;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12923, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The flag is set on the shared package object before the reload, so the reload sees the
        // package as spread.
        orderPackage.isSpread = true;
        // The reload uses the fragment's selectedPackIndex rather than this package's own
        // position, so it targets whichever package the fragment currently has selected.
        adapter.logisticsQueryFragment.loadExpressFloors(adapter.logisticsQueryFragment.selectedPackIndex);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
