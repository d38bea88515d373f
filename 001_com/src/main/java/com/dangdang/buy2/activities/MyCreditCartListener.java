package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MyCreditCartListener implements android.view.View.OnClickListener {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
    final MyCreditActivity activity;

	MyCreditCartListener(MyCreditActivity my_credit_activity) {
		super();
		this.activity = my_credit_activity;
	}

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 3852, new Class[] { View.class }, Void.TYPE).isSupported) {            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Navigation starts before the log call. Logging takes the activity itself, while routing
        // takes its mContext.
        UrlDispatcher.getInstance().route(this.activity.mContext, "cart://").navigate();
        DebugLog.logEventDetailed(this.activity, activity.getPageID(),
                5129, "", "", 0, "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
