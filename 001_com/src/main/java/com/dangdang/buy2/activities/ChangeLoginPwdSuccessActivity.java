/*
 * Confirmation screen shown after a login password change. onCreate shows an optional message from
 * the intent, wires the confirm button, hides the title back button and records a success flag in
 * the default shared preferences. The other overrides forward to the base activity and report
 * lifecycle and key events to NBS instrumentation. onClick only reports the click.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 修改登录密码成功
 * 
 *
 */
@NBSInstrumented
public class ChangeLoginPwdSuccessActivity extends NormalActivity implements View.OnClickListener {
	public static ChangeQuickRedirect quickRedirect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before the patch check, so both exits of onCreate call
		// activityCreateEndIns to close the trace.
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 3711, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
        	NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_change_login_pw_success);
		String successMsg = getIntent().getStringExtra("successMsg");
		Button sureBtn = (Button)findViewById(R.id.sure);
		sureBtn.setOnClickListener(new ChangeLoginPwdCloseListener(this));
		setTitleInfo("修改成功");
		findViewById(R.id.normal_title_back).setVisibility(View.GONE);
		// The message replaces tv_result only when it is non-null and non-empty; otherwise the
		// layout's text stays. The flag below is written with commit, which blocks until
		// MODIFY_PWD_SUCCESS_FLAG is stored.
		if(!StringUtils.isEmpty(successMsg))
		((TextView)findViewById(R.id.tv_result)).setText(successMsg);
		
		//保存修改登录密码的标志 
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("MODIFY_PWD_SUCCESS_FLAG", true).commit();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Nothing here is chosen by view id. The button's behaviour comes from
		// ChangeLoginPwdCloseListener, and this method only feeds the click to both analytics
		// hooks.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Empty override, so the base title operation setup does nothing on this screen.
	 */
	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide operateSide) {
	}
	
	/**
	 * onRestart and onResume call super between NBS begin and end hooks. onStart and onStop report
	 * the start or stop to the application state monitor before calling super.
	 */
	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	
	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	
	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	
	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}
}
