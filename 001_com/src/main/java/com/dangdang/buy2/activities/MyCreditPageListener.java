/*
 * Click handler on MyCreditActivity that routes to a fixed CMS page URL through UrlDispatcher. It
 * does no logging and uses nothing from the activity except its context.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MyCreditPageListener implements android.view.View.OnClickListener {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
    final MyCreditActivity activity;

	MyCreditPageListener(MyCreditActivity my_credit_activity) {
		super();
		this.activity = my_credit_activity;
	}

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // The patch check sits between the instrumentation calls, and exit is called on both
        // paths, so the enter/exit pair always closes.
        if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 3853, new Class[] { View.class }, Void.TYPE).isSupported) {            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(activity.mContext, "cms://page_id=109391").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
