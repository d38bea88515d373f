/*
 * Sends a recharge request when a recharge amount entry is tapped. The listener keeps the list
 * index it was built with. When the adapter's context is the mobile recharge activity, it passes
 * that entry to requestByAmount. Under any other context the tap only records tracing.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.recharge.ActivityMobileRecharge;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RechargeRangeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RechargeRangeAdapter adapter;
    final int position;

    RechargeRangeClickListener(RechargeRangeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 990, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The entry at the stored index must be a String or the cast throws. The same entry is
        // passed as both arguments.
        if (adapter.context instanceof ActivityMobileRecharge) {
            ((ActivityMobileRecharge) adapter.context).requestByAmount((String) adapter.list.get(position), (String) adapter.list.get(position));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
