/*
 * Back button listener for the register page that defers to the activity's onBackPressed, so any
 * back handling the activity overrides applies here too.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 注册页返回按钮点击监听
 */
@NBSInstrumented
public final class RegisterBackClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final RegisterActivity activity;

	RegisterBackClickListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		// The enter and exit tracking calls bracket both return paths. The patched path skips
		// onBackPressed but still records the click once.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 36125, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		activity.onBackPressed();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
