/*
 * Click handler that closes the lottery alert fragment it was given at construction, wrapped in
 * click instrumentation so that the tap is recorded as an action.
 */
package com.dangdang.buy2.lottery.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LotteryAlertDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryAlertFragment alertFragment;

    LotteryAlertDismissListener(LotteryAlertFragment alertFragment) {
        this.alertFragment = alertFragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect takes over the call, so this returns early, but it still
        // calls the instrumentation exit so that each enter stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14899, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        alertFragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
