/*
 * Changes the payment password given the old one. initComm binds the old and new password fields,
 * a mode-switch tip and the OK button, and routes both clicks to onClick. Tapping the tip opens
 * PayPwdActivity and closes this page through the browse history. Tapping OK validates the old
 * entry, then the new one, and only when both pass does it send both strings in an asynchronous
 * ChangePaymentPasswordRequest, whose result goes to ModifyPayPwdCallback. Lifecycle methods carry
 * tracing calls around the platform callbacks.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ChangePaymentPasswordRequest;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 修改支付密码页面
 */
@NBSInstrumented
public class ModifyPayPwdActivity extends NormalActivity implements View.OnClickListener {
	public static ChangeQuickRedirect		changeQuickRedirect;
	private EditText						oldPwdInput;
	private EditText						newPwdInput;
	private TextView						selectModeTip;
	private Button							okButton;
	/**
	 * Built when the activity is constructed and package-visible, so other classes in this package
	 * that hold the activity can reach it.
	 */
	Handler									uiHandler	= new ModifyPayPwdHandler(this);
	/**
	 * Holds the latest change request; each OK tap that passes validation replaces it.
	 */
	ChangePaymentPasswordRequest	payRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3813, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_modify_pay_pwd);
		initComm();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 初始化base信息
	 */
	public void initComm() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3814, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		oldPwdInput = (EditText) findViewById(R.id.old_pwd);
		newPwdInput = (EditText) findViewById(R.id.new_pwd);
		selectModeTip = (TextView) findViewById(R.id.select_mode_tip);
		selectModeTip.setOnClickListener(this);
		okButton = (Button) findViewById(R.id.btn_ok);
		// Both clickable views share this activity as their listener, so onClick tells them apart
		// by view id.
		okButton.setOnClickListener(this);
		setTitleInfo("修改支付密码");
	}

	@Override
	public void onClick(View v) {
		// Every return path below calls onClickEventExit, so each enter call is matched by exactly
		// one exit.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3815, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		switch (v.getId()) {
			case R.id.select_mode_tip:
				Intent intent = new Intent();
				// Opens the payment-password page with IS_HAVE_PAYMENT set to false, then finishes
				// this page so it does not stay underneath.
				intent.putExtra("IS_HAVE_PAYMENT", false);
				intent.setClass(this, PayPwdActivity.class);
				PageNavigator.startActivityWithSource(this, intent);
				BrowseHistoryManager.finishActivity(this, ModifyPayPwdActivity.class.getName());
				break;
			case R.id.btn_ok:
				// The old password is checked first. If both fields are invalid, only the old
				// field's message appears, because the method returns at the first failure.
				if (!checkPwdInput(oldPwdInput, true)) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				if (!checkPwdInput(newPwdInput, false)) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}
				String old = oldPwdInput.getEditableText().toString();
				String newPwd = newPwdInput.getEditableText().toString();
				// The raw field text is sent, not the trimmed text that checkPwdInput measured,
				// though any space inside was already refused.
				payRequest = new ChangePaymentPasswordRequest(this, old, newPwd);
				payRequest.asyncRequest(new ModifyPayPwdCallback(this), false);
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void setTitleOperate(TitleOperateSide position) {
		if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3816, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
			return;
		}
		switch (position) {
			default:
				break;
		}
	}

	private boolean checkPwdInput(EditText pwd, boolean isOld) {
		// The boolean argument is passed to the patch hook as a byte: 1 for true, 0 for false.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pwd, isOld ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3817, new Class[]{EditText.class, boolean.class}, boolean.class);
		if (result.isSupported) {
			return (boolean) result.result;
		}
		// The order matches the login-password check: any space fails first, then empty after
		// trimming, then length. isOld only picks which empty-field message is shown.
		String pwdStr = pwd.getEditableText().toString();
		if (pwdStr.contains(" ")) {
			ToastManager.getInstance(mContext).showText(getString(R.string.dd_pay_pwd_blank_tip));
			return false;
		}
		if (TextUtils.isEmpty(pwdStr.trim())) {
			if (isOld) {
				ToastManager.getInstance(mContext).showText(getString(R.string.dd_pay_pwd_input_old));
			} else {
				ToastManager.getInstance(mContext).showText(getString(R.string.dd_pay_pwd_set_new));
			}
			return false;
		}
		// 密码6-20位
		if (pwdStr.trim().length() <= 5 || pwdStr.trim().length() >= 21) {
			ToastManager.getInstance(mContext).showText(getString(R.string.dd_pay_pwd_length_tip));
			return false;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
	}

}
