/*
 * Click handler on WXBindActivity that logs an event tagged with the current tab, then asks the
 * activity to show its exit dialog.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 三方登录完善资料页面在点击退出时的监听
 */
@NBSInstrumented
public final class BindStatusListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final WXBindActivity activity;

	BindStatusListener(WXBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false,
				31289, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The tag is "tab=绑定手机号码" when tabIndex is 0 and "tab=绑定示例账号" for any other value.
		DebugLog.logEventDetailed(activity.mContext, activity.getPageID(),
				6988, "", "", 0,
				activity.tabIndex == 0 ? "tab=绑定手机号码"
						: "tab=绑定示例账号");
		// This listener itself never finishes the activity; it only shows the dialog.
		activity.showExitDialog();
		NBSActionInstrumentation.onClickEventExit();
	}
}
