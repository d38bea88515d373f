/*
 * Handles the switch button on the countdown card: it jumps to the next product group and restarts
 * the countdown from a full period.
 */
package com.dangdang.buy2.secondkill.ui;

import android.view.View;

import com.dangdang.model.SecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SwitchClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    SwitchClickListener(CountdownViewHolder holder, SecondKillProductInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19079, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // secondsLeft is set before startCountdown so the redrawn text shows "6s". Stopping first
        // cancels the old timer, so only one CountdownTask ticks and the new one counts a full
        // interval from the tap.
        holder.secondsLeft = 6;
        holder.stopCountdown();
        holder.startCountdown();
        // info is the item captured at bind, so the advance walks the same groups the card is
        // showing.
        holder.bindNextGroup(info);
        NBSActionInstrumentation.onClickEventExit();
    }

    final CountdownViewHolder holder;
    final SecondKillProductInfo info;
}
