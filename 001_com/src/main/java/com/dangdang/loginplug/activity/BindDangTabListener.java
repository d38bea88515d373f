/*
 * Click handler for one of the two tabs on the WXBindActivity binding page. It logs the click with
 * phoneTab's label, enables accountTab, disables and bolds phoneTab, and un-bolds accountTab. It
 * then asks the activity to show fragment index 1 with an empty Bundle. The instrumentation enter
 * and exit calls bracket every path, including the early patch return.
 */
package com.dangdang.loginplug.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 三方登录完善资料页面在点击账号绑定选项卡时的监听
 */
@NBSInstrumented
public final class BindDangTabListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final WXBindActivity activity;

	BindDangTabListener(WXBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false,
				31288, new Class[] { View.class }, Void.TYPE).isSupported) {
			// The exit call must pair with the enter call above, even when the patched body has
			// run.
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		DebugLog.logEventDetailed(activity.mContext, activity.getPageID(),
				6881, "", "", 0,
				activity.phoneTab.getText().toString());
		activity.accountTab.setEnabled(true);
		// This mirrors BindMobileTabListener, which disables and bolds accountTab instead.
		activity.phoneTab.setEnabled(false);
		activity.phoneTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		activity.accountTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		WXBindActivity.showFragment(activity, 1, new Bundle());
		NBSActionInstrumentation.onClickEventExit();
	}
}
