/*
 * Click handler that logs an event for the current page and then dismisses the lottery join
 * fragment it was built with. The whole body sits between instrumentation enter and exit calls.
 */
package com.dangdang.buy2.lottery.fragment;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LotteryJoinCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryJoinFragment joinFragment;

    LotteryJoinCloseListener(LotteryJoinFragment joinFragment) {
        this.joinFragment = joinFragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch redirect handles the click, this skips the logging and dismissal and only
        // closes the instrumentation span.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14908, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The page ID comes from the host activity, so that activity must be a NormalActivity or
        // the cast fails.
        DebugLog.logEvent(joinFragment.context, ((NormalActivity) joinFragment.getActivity()).getPageID(), 6306);
        joinFragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
