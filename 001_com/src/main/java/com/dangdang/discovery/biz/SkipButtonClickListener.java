/*
 * Handles the skip button on RecommendListActivity: it logs a click event, then leaves the welcome
 * step. Clicks from any other view id do nothing.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

//跳过按钮监听事件

/**
 * 跳过按钮监听事件
 */
@NBSInstrumented
public final class SkipButtonClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final RecommendListActivity activity;

	SkipButtonClickListener(RecommendListActivity aActivity) {
		activity = aActivity;
	}

	@Override
	public final void onClick(View v) {
		// Each return path calls onClickEventExit exactly once to match this enter call.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25964, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		final int id = v.getId();

		if (R.id.skip_button == id) {
			// The detail string tags the logged click with the module name and the button that was
			// pressed.
			DebugLog.logEventDetailed(activity, 1781, 6596, "", "", 0, "model_name=foru_hi#ui_click=skip_button");
			RecommendListActivity.skipWelcome(activity);
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
