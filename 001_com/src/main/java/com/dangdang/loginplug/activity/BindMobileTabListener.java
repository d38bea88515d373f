/*
 * Click handler for the other tab on WXBindActivity's binding page. It logs the click with
 * accountTab's label, disables and bolds accountTab, and enables and un-bolds phoneTab. It then
 * chooses which fragment to show from accountTab's text. Fragment 0 is shown only when that text
 * is exactly "绑定手机号码"; any other label shows fragment 1, the same index BindDangTabListener uses.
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
 * 三方登录完善资料页面在点击手机号绑定选项卡时的监听
 * 
 */
@NBSInstrumented
public final class BindMobileTabListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final WXBindActivity activity;

	BindMobileTabListener(WXBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false,
				31280, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		DebugLog.logEventDetailed(activity.mContext, activity.getPageID(),
				6881, "", "", 0,
				activity.accountTab.getText().toString());
		activity.accountTab.setEnabled(false);
		activity.phoneTab.setEnabled(true);
		activity.accountTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		activity.phoneTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		// The literal must match the label character for character, and any different label falls
		// through to fragment 1.
		if ("绑定手机号码".equals(activity.accountTab.getText().toString())) {
			WXBindActivity.showFragment(activity, 0, new Bundle());
		} else {
			WXBindActivity.showFragment(activity, 1, new Bundle());
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
