/*
 * Confirmation screen shown after a payment password is set or changed. onCreate reads the mode
 * from the intent. initView then fills the tip text and title for that mode and wires the confirm
 * button. A success flag goes into the default shared preferences only in set mode. Leaving with
 * back first sends a package-scoped set_pay_pwd broadcast, and the other overrides wrap base
 * lifecycle and key handling in NBS hooks.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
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
 * 设置/修改支付密码确认页面
 * 
 *
 */
@NBSInstrumented
public class ChangePayPwdSuccessActivity extends NormalActivity implements View.OnClickListener {
	public static ChangeQuickRedirect quickRedirect;
	/** 设置支付密码时的提示语 */
	private TextView tipView;
	/** 确定按钮 */
	private Button sureButton;
    /** 是否是设置支付密码，否则是修改支付密码 */
    private boolean isSetPwd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 3713, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_change_pwd_success);

        // The extra key is spelled isSetPWd and defaults to true. An intent without it is
        // therefore treated as setting a new password, not changing one.
        isSetPwd = getIntent().getBooleanExtra("isSetPWd", true);

        // Must run after isSetPwd is read, because initView chooses the tip and title from it.
        initView();

		if (isSetPwd) {
			// apply writes the flag asynchronously. In change mode (false), SET_PAYPWD_SUCCESS is
			// left untouched.
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("SET_PAYPWD_SUCCESS", true).apply();
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Only the analytics hooks run here; the confirm button uses SetPayPwdClickListener
		// instead.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * 初始化页面
	 */
	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		tipView = (TextView)findViewById(R.id.tip);
        sureButton = (Button) findViewById(R.id.sure);
		sureButton.setOnClickListener(new SetPayPwdClickListener(this));

		// Both branches format the same string resource, passing 设置 or 修改 as its argument. For
		// example, isSetPwd false gives the change wording and the title 修改成功.
		if (isSetPwd) {
			tipView.setText(getString(
			                    R.string.dd_id_verfication_change_pwd_success, "设置"));
			setTitleInfo("设置成功");
		} else {
			tipView.setText(getString(
			                    R.string.dd_id_verfication_change_pwd_success, "修改"));
			setTitleInfo("修改成功");
		}
	}
	
	@Override
	public void onBackPressed() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		Intent broadIntent = new Intent("set_pay_pwd");
		// setPackage limits delivery to receivers in this app. The broadcast is sent before
		// super.onBackPressed, so it goes out before the base back handling runs.
		broadIntent.setPackage(getPackageName());
		ChangePayPwdSuccessActivity.this.sendBroadcast(broadIntent);
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide operateSide) {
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
