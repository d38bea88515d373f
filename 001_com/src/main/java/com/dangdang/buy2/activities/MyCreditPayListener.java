/*
 * Click handler on MyCreditActivity that logs event 6824 with the activity's lotteryUrl, then
 * routes to that same URL.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MyCreditPayListener implements android.view.View.OnClickListener {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
    final MyCreditActivity activity;

	MyCreditPayListener(MyCreditActivity my_credit_activity) {
		super();
		this.activity = my_credit_activity;
	}

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 3851, new Class[] { View.class }, Void.TYPE).isSupported) {            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // lotteryUrl is read from the activity when the click happens, not when the listener is
        // built, so it holds whatever value the activity has at tap time. The log call comes
        // before navigation starts.
        DebugLog.logEventDetailed(activity, activity.getPageID(),
                6824, activity.lotteryUrl, "", 0, "");
        UrlDispatcher.getInstance().route(activity.mContext, activity.lotteryUrl).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
