/*
 * Back-button click handler for RePasswordActivity that routes the click through the activity's
 * onBackPressed, inside the click instrumentation enter and exit calls.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 重置密码界面返回
 * 
 */
@NBSInstrumented
public final class RePasswordBackListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final RePasswordActivity activity;

	RePasswordBackListener(RePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false,
				31244, new Class[] { View.class }, Void.TYPE).isSupported) {
			// The exit call pairs with the enter call, even when the patched body has run.
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// onBackPressed is used rather than finish, so any back handling the activity overrides
		// also runs.
		activity.onBackPressed();
		NBSActionInstrumentation.onClickEventExit();
	}
}
