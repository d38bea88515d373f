package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AccountBalanceCartListener implements android.view.View.OnClickListener {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
	final AccountBalanceActivity activity;

	AccountBalanceCartListener(AccountBalanceActivity account_balance_activity) {
		super();
		this.activity = account_balance_activity;
	}

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
    	// If PatchProxy reports the call as supported through changeRedirect, the patched code has
    	// handled the click. The exit call still runs on this path, so each enter is matched.
    	if (PatchProxy.proxy(new Object[] { v }, this, changeRedirect, false, 1730, new Class[] { View.class }, Void.TYPE).isSupported) {            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    	UrlDispatcher.getInstance().route(activity.mContext, "cart://").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
