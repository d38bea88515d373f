/*
 * Confirms a phone binding. It reads login data and a verify flag from the extras, shows the
 * BING_PHONE extra with its middle digits masked, hides the title back button and records the
 * phone and a success flag in the default SharedPreferences.
 */
package com.dangdang.buy2.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.loginplug.model.LoginInfo;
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
 * 绑定手机成功界面
 */
@NBSInstrumented
public class BindingPhoneSuccessActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

	/**
	 * These fields keep their defaults, null and false, when the intent has no extras.
	 */
	LoginInfo loginInfo;
	boolean isNewVerify;
	Bundle extras;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, patchRedirect, false, 3488, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
        super.onCreate(savedInstanceState);

		setContentView(R.layout.dd_change_pwd_success);
		((Button) findViewById(R.id.sure)).setOnClickListener(new BindingPhoneSuccessClickListener(this));

		setTitleInfo("绑定成功");
		extras = getIntent().getExtras();
		if (extras != null) {
			loginInfo = (LoginInfo) extras.getSerializable("bind_phone_success_login_data");
			isNewVerify = extras.getBoolean("is_new_verify");
		}
		((TextView) findViewById(R.id.tip)).setText(getString(R.string.security_center_phone_binding_success));
		TextView phone = (TextView) findViewById(R.id.binding_phone);
        // The phone comes from the BING_PHONE extra and is masked by formatPhone before display.
        phone.setText(getString(R.string.security_center_phone_binding_success_num) + formatPhone(getIntent().getStringExtra("BING_PHONE")));
		findViewById(R.id.normal_title_back).setVisibility(View.GONE);
		SharedPreferences main = PreferenceManager.getDefaultSharedPreferences(this);
		// Two separate edits, each written with a synchronous commit; the phone is stored as read
		// from the extra, even if null.
		main.edit().putString("BINDING_PHONE_SUCCESS", getIntent().getStringExtra("BING_PHONE")).commit();
		main.edit().putBoolean("BING_PHONE_SUCCESS_FLAG", true).commit();
		NBSAppInstrumentation.activityCreateEndIns();
	}

    /**
     * 隐藏手机号中间四位
     */
    private String formatPhone(String s) {
        if (PatchProxy.isSupport(new Object[] { s }, this, patchRedirect, false, 3489, new Class[] { String.class }, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] { s }, this, patchRedirect, false, 3489, new Class[] { String.class }, String.class);
        }
        // An empty string, null, or any length other than 11 is returned unchanged. "13812345678"
        // passes "138" and "5678" (characters 7 to 10) into the format string.
        if (TextUtils.isEmpty(s) || s.length() != 11) {
            return s;
        }
        return getString(R.string.dd_format_phone_security_center, s.substring(0, 3), s.substring(7, s.length()));
    }

    /**
     * Empty on purpose: this screen handles no title-side actions.
     */
    @Override
	public void setTitleOperate(TitleOperateSide titleOperateSide) {
	}

	/**
	 * Taps record analytics only. The sure button has its own BindingPhoneSuccessClickListener.
	 */
	@Override
	@SensorsDataInstrumented
	public void onClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view, this);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	public boolean onKeyDown(int key, KeyEvent event) {
		// This and the lifecycle overrides below only report to the monitoring agent around the
		// superclass call.
		NBSActionInstrumentation.onKeyDownAction(key, this.getClass().getName());
		return super.onKeyDown(key,event);
	}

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
