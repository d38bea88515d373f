/*
 * Lets the user set a new login password. initComm reads the verification code, mode text, e-mail
 * flag and id from the launching Intent, then binds the password field, the three strength labels
 * and the OK button; setListeners hands that button to a separate submit listener. The password
 * field reports each edit to a text watcher that is built with the activity, and a handler is
 * created the same way. checkPwdInput is the validation step: for any rejected entry it shows one
 * toast and returns false. Methods that begin with a PatchProxy check skip their own body when a
 * patch reports the call as supported.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ResetPasswordRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 修改登录密码页面
 */
@NBSInstrumented
public class ModifyLoginPwdActivity extends NormalActivity implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Button		okButton;
	EditText			payPwdInput;
	/**
	 * Created in the field initializer, before onCreate runs, but only attached to the input in
	 * initComm.
	 */
	private TextWatcher	pwdTextWatcher	= new ModifyPwdTextWatcher(this);

	/**
	 * Filled from Intent extras in initComm. These fields are package-visible, so the listener,
	 * watcher and handler classes in this package can read them through the activity.
	 */
	String				vcCode;
	String				selectModeStr;
	boolean				isEmailVcode;
	Handler				uiHandler		= new ModifyPwdHandler(this);
	ResetPasswordRequest loginPwdRequest;
	TextView			weakIndicator;
	TextView			middleIndicator;
	TextView			strongIndicator;
	String				pId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// When a patch takes over onCreate, the create-end trace call still runs so the tracing
		// start and end stay paired.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3804, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_set_pay_pwd);
		// initComm must run before setListeners, because okButton is only assigned there and
		// setListeners would otherwise dereference null.
		initComm();
		// 设置监听
		setListeners();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public void onClick(View v) {
		// Only the tracing enter/exit pair runs here; the OK button's clicks go to
		// ModifyPwdSubmitListener, not to this method.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 初始化base信息
	 */
	public void initComm() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3806, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		vcCode = getIntent().getStringExtra("vcCode");
		selectModeStr = getIntent().getStringExtra("selectModeStr");
		// A missing isEmailVcode extra defaults to true.
		isEmailVcode = getIntent().getBooleanExtra("isEmailVcode", true);
		pId = getIntent().getStringExtra("pId");
		setTitleInfo("设置登录密码");
		payPwdInput = (EditText) findViewById(R.id.pay_pwd);
		payPwdInput.addTextChangedListener(pwdTextWatcher);

		weakIndicator = (TextView) findViewById(R.id.pwd_weak);
		middleIndicator = (TextView) findViewById(R.id.pwd_middle);
		strongIndicator = (TextView) findViewById(R.id.pwd_strong);
		okButton = (Button) findViewById(R.id.btn_ok);
	}

	/** 事件监听注册 */
	public void setListeners() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3805, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		okButton.setOnClickListener(new ModifyPwdSubmitListener(this));
	}

	/** 收起软键盘 */
	void hideSoftInput() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3807, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With no focused view there is no window token to pass, so the keyboard is left as it is.
		View currentFocus = getCurrentFocus();
		if (currentFocus != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	boolean checkPwdInput(EditText pwd) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pwd}, this, changeQuickRedirect, false, 3808, new Class[]{EditText.class}, boolean.class);
		if (result.isSupported) {
			return (boolean) result.result;
		}
		// Checks run in order and stop at the first failure, so at most one toast appears: any
		// space, then empty after trimming, then length.
		String pwdStr = pwd.getEditableText().toString();
		if (pwdStr.contains(" ")) {
			ToastManager.getInstance(mContext).showText(getString(R.string.dd_login_pwd_blank_tip));
			return false;
		}
		// Spaces are already refused above, so trim here only strips other control characters; an
		// empty string passes the space check and fails here with the empty tip.
		if (TextUtils.isEmpty(pwdStr.trim())) {
			ToastManager.getInstance(mContext).showText(getString(R.string.dd_login_pwd_empty_tip));
			return false;
		}
		// 密码6-20位
		if (pwdStr.trim().length() > 5 && pwdStr.trim().length() < 21) {
			return true;
		}
		ToastManager.getInstance(mContext).showText(getString(R.string.dd_login_pwd_length_tip));
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setTitleOperate(TitleOperateSide position) {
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
