/*
 * Click handler for one price button in the recharge amount grid. It keeps its adapter and the row
 * index it was built with, and on click it hands that row's price string from the adapter's list
 * to the hosting ActivityMobileRecharge through requestByAmount. RechargeRangeAdapter creates a
 * new instance each time it binds a row, so the index is the position that was bound last.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.recharge.ActivityMobileRecharge;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RechargePriceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    final RechargeRangeAdapter adapter;
    final int position;

    RechargePriceClickListener(RechargeRangeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch is registered for this method, the patch runs and the body below is
        // skipped. The exit and tracking calls are still made here so that every enter call has
        // its matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, redirectPatch, false, 1022, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only an ActivityMobileRecharge host receives the request. In any other context the click
        // only produces the tracking calls.
        if (this.adapter.context instanceof ActivityMobileRecharge) {
            ((ActivityMobileRecharge) this.adapter.context).requestByAmount(this.adapter.list.get(this.position), this.adapter.list.get(this.position));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
