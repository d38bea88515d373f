/*
 * Lets the user bind a phone number by requesting an SMS code, entering it with an optional image
 * captcha, and submitting both to the server. onCreate copies intent extras into fields such as
 * directBind, emailVcode, code and email, then initView wires the views and listeners. The send
 * and resend buttons check the phone field and fire an EmailCodeRequest. The verify button, or
 * Done on the code field, runs submitVerify, which validates, locks the inputs and sends a
 * LoginCheckRequest. hasCode, set when a code extra arrives, adds SMS-check parameters to every
 * request, and captchaRequest, once loaded, supplies the captcha key sent with verify and bind
 * requests.
 */
package com.dangdang.buy2.activities;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.BindPhoneRequest;
import com.dangdang.request.CaptchaRequest;
import com.dangdang.request.EmailCodeRequest;
import com.dangdang.request.LoginCheckRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.utils.DDBusinessUtils;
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
 * 输入绑定手机的页面
 */
@NBSInstrumented
public class BindingPhoneActivity extends NormalActivity implements
		View.OnClickListener {
	/**
	 * Passed to every PatchProxy call in this class; when PatchProxy reports the call as
	 * supported, the method body is skipped.
	 */
	public static ChangeQuickRedirect patchRedirect;

	EditText phoneEdit, vcodeEdit;
	Button sendCodeButton, resendButton, verifyButton;

	/**
	 * 图形验证码输入框
	 */
	EditText imageCodeEdit;

	/**
	 * 刷新图形验证码
	 */
	Button refreshImageButton;

	/**
	 * 图像验证码
	 */
	ImageView vcodeImage;

	/**
	 * 图形验证码
	 */
	RelativeLayout imageVcodeZone;

	/**
	 * 图形验证码加载中
	 */
	ProgressBar loadingBar;

	LinearLayout vcodeZone, vcodeTipZone, vcodeShadow; // 验证码
	VerifyCountDownTimer countDownTimer;
	/**
	 * phoneNumber is assigned only in submitVerify; the locals of the same name in onClick do not
	 * update it. The other strings come from intent extras in onCreate and stay null when absent.
	 */
	String phoneNumber, selectModeStr,vcCode,code,email,pId;
	private String verifyCode; // 验证码
	/**
	 * All four flags are read from intent booleans in onCreate, each defaulting to false.
	 */
	boolean directBind,emailVcode,fromRePassword,havePayment;

	private TextView sendCodeTip;

	EmailCodeRequest sendCodeRequest; // 发送验证码请求
	LoginCheckRequest verifyRequest; // 提交验证码请求

	/**
	 * Read from the MUST_BIND_PHONE extra with default 0; openNextPage case 2 writes its type, 2,
	 * into that extra when reopening this activity.
	 */
	int mustBindPhone;

	/**
	 * 图片验证码请求
	 */
	CaptchaRequest captchaRequest;

	/**
	 * 提交绑定手机接口
	 */
	BindPhoneRequest bindRequest;

	@Override
	public void setTitleOperate(TitleOperateSide titleOperateSide) {
		// Both title sides fall through to empty cases, so no title action does anything here.
		if (PatchProxy.proxy(new Object[] { titleOperateSide }, this, patchRedirect, false, 3475, new Class[] { TitleOperateSide.class }, Void.TYPE).isSupported) {
			return;
		}

		switch (titleOperateSide) {
		case LEFT:
			break;
		case RIGHT:
			break;

		}

	}

	/**
	 * 是否传入了code
	 */
	boolean hasCode=false;
	/**
	 * The handler holds this activity; submitBindPhone posts message 105 to it instead of sending
	 * a request when hasCode is set.
	 */
	Handler handler = new BindingPhoneHandler(this);

	/**
	 * 根据结果类型跳转到下一个页面
	 */
	void openNextPage(int type) {
		if (PatchProxy.proxy(new Object[] { type }, this, patchRedirect, false, 3467, new Class[] { int.class }, Void.TYPE).isSupported) {
			return;
		}
		// Type -1 opens ModifyPayPwdActivity when havePayment is true, otherwise
		// SetPayPwdActivity. Each handled type starts its target through UrlRouter and then
		// destroys this activity by class name.
		if (type == -1) {
			Intent intent = new Intent();
			intent.putExtra("vcCode", vcCode);
			intent.putExtra("selectModeStr", selectModeStr);
			intent.putExtra("isEmailVcode", emailVcode);
			if (havePayment) {
				intent.setClass(this, ModifyPayPwdActivity.class);
			} else {
				intent.setClass(this, SetPayPwdActivity.class);
			}
			UrlRouter.startActivity(this, intent);
			DDBusinessUtils.destroyActivity(this, BindingPhoneActivity.class.getName());
			return;
		}
		switch (type) {
			case 1: {
				Intent intent = new Intent();
				intent.putExtra("vcCode", vcCode);
				intent.putExtra("selectModeStr", selectModeStr);
				intent.putExtra("isEmailVcode", emailVcode);
				intent.setClass(this, ModifyLoginPwdActivity.class);
				UrlRouter.startActivity(this, intent);
				DDBusinessUtils.destroyActivity(this, BindingPhoneActivity.class.getName());
				return;
			}
			case 2: {
				Intent intent = new Intent();
				intent.putExtra("vcCode", vcCode);
				intent.putExtra("selectModeStr", selectModeStr);
				intent.putExtra("isEmailVcode", emailVcode);
				// Reopens this same activity in non-direct mode, forwarding code and havePayment
				// so the next instance keeps hasCode and the same pay-password route.
				intent.putExtra("isDirectBindgPhone", false);
				intent.putExtra("code", code);
				intent.putExtra("MUST_BIND_PHONE", type);
				intent.putExtra("IS_HAVE_PAYMENT", havePayment);
				intent.setClass(this, BindingPhoneActivity.class);
				UrlRouter.startActivity(this, intent);
				DDBusinessUtils.destroyActivity(this, BindingPhoneActivity.class.getName());
				return;
			}
			case 3: {
				Intent intent = new Intent();
				// This branch passes the value under the key vCode and sends no isEmailVcode flag.
				intent.putExtra("vCode", vcCode);
				intent.putExtra("selectModeStr", selectModeStr);
				intent.setClass(this, BindEmailActivity.class);
				UrlRouter.startActivity(this, intent);
				DDBusinessUtils.destroyActivity(this, BindingPhoneActivity.class.getName());
				break;
			}
			// Any other type starts nothing and leaves this activity open.
			default:
				break;
		}
	}

	/**
	 * 提交绑定手机
	 */
	void submitBindPhone() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3477, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With a code from the intent, no BindPhoneRequest is built; the handler takes over.
		if (hasCode) {
			handler.sendEmptyMessage(105);
			return;
		}
		String vcode = vcodeEdit.getText().toString();
		String imageCode = imageCodeEdit.getEditableText().toString().trim();
		// An empty image code is sent as null, and the captcha key is null until loadCaptcha has
		// created captchaRequest.
		bindRequest = new BindPhoneRequest(this, vcCode, selectModeStr, phoneNumber, vcode,
				TextUtils.isEmpty(imageCode) ? null : imageCode, captchaRequest == null ? null : captchaRequest.getCaptchaKey(), emailVcode,
				directBind);
		bindRequest.pId = pId;
		// Timeout is 40000 ms, i.e. 40 s, the same as the verify request.
		bindRequest.setTimeOut(40000);
		// The email is attached only when the activity was opened with isFromRePassword set.
		if (fromRePassword) {
			bindRequest.setEmail(email);
		}
		bindRequest.asyncRequest(new BindingPhoneCallback(this), false);
	}

	/**
	 * 显示图形验证码
	 */
	void showCaptchaImage() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3469, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Needs captchaRequest set by loadCaptcha first, since the image URL is read from it; it
		// also reverses loadCaptcha's hidden refresh button and visible loading bar.
		imageVcodeZone.setVisibility(View.VISIBLE);
		refreshImageButton.setVisibility(View.VISIBLE);
		loadingBar.setVisibility(View.GONE);
		ImageLoader.getInstance().display(this, captchaRequest.getImageUrl(), vcodeImage);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		// When the body is skipped, activityCreateEndIns still runs so the trace opened on the
		// line above is closed.
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, patchRedirect, false, 3470, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
        super.onCreate(savedInstanceState);

		setContentView(R.layout.dd_securitycenter_bing_phone);
		countDownTimer = new VerifyCountDownTimer();
		// 判断是否是直接绑定手机
		directBind = getIntent().getBooleanExtra("isDirectBindgPhone", false);
		// 不是直接绑定手机时显示部分文案
		if (!directBind) {
			// The explanatory title is shown only for non-direct binding.
			View view = findViewById(R.id.binding_phone_title);
			view.setVisibility(View.VISIBLE);
		}
		emailVcode = getIntent().getBooleanExtra("isEmailVcode", false);
		selectModeStr=getIntent().getStringExtra("selectModeStr");
		vcCode=getIntent().getStringExtra("vcCode");
		code=getIntent().getStringExtra("code");
		mustBindPhone=getIntent().getIntExtra("MUST_BIND_PHONE",0);
		fromRePassword=getIntent().getBooleanExtra("isFromRePassword",false);
		email=getIntent().getStringExtra("email");
		pId=getIntent().getStringExtra("pId");
		havePayment = getIntent().getBooleanExtra("IS_HAVE_PAYMENT",false);
		// hasCode is true for any non-null code extra.
		if(code!=null){
			hasCode=true;
		}else{
			hasCode=false;
		}
		initView();

		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 初始化界面
	 */
	void initView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3471, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The refresh button is hidden by loadCaptcha and shown again by showCaptchaImage.
		refreshImageButton = (Button) findViewById(R.id.refresh_imgae_vcode);
		refreshImageButton.setOnClickListener(this);
		loadingBar = (ProgressBar) findViewById(R.id.loading);
		vcodeImage = (ImageView) findViewById(R.id.vcode_image);
		vcodeEdit = (EditText) findViewById(R.id.vcode_txt);
		imageCodeEdit = (EditText) findViewById(R.id.imgae_code_txt);
		phoneEdit = (EditText) findViewById(R.id.dd_bing_phone);
		// 获取验证码布局
		vcodeZone = (LinearLayout) findViewById(R.id.input_vcode_zone);
		// 验证码计时布局
		vcodeTipZone = (LinearLayout) findViewById(R.id.input_vcode_zone_tip);
		// 获取验证码遮罩布局
		vcodeShadow = (LinearLayout) findViewById(R.id.input_vcode_shadow);
		// 图形验证码区域
		imageVcodeZone = (RelativeLayout) findViewById(R.id.imgae_vcode_zone);
		sendCodeTip = (TextView) findViewById(R.id.dd_id_verfication_send_code_tip);
		this.setTitleInfo("绑定手机");
		sendCodeButton = (Button) findViewById(R.id.getVerificationCode);
		sendCodeButton.setOnClickListener(this);
		imageCodeEdit
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {
						// Done on the image-code field moves focus to the SMS-code field and
						// switches that field to the phone keypad.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							vcodeEdit.requestFocusFromTouch();
							vcodeEdit
									.setInputType(InputType.TYPE_CLASS_PHONE);
							return true;
						}
						return false;
					}
				});
		vcodeEdit
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {
						// Done on the SMS-code field submits exactly as the verify button does.
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							submitVerify();
							return true;
						}
						return false;
					}
				});
		verifyButton = (Button) findViewById(R.id.verify_ok);
		verifyButton.setOnClickListener(this);
		resendButton = (Button) findViewById(R.id.get_verify_again);
		resendButton.setOnClickListener(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 3472, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
        // The send and resend cases run the same checks and build the same request; they differ
        // only in the callback class passed to asyncRequest.
        switch (v.getId()) {
			case R.id.get_verify_again:// 重新发短信
				// length() counts untrimmed characters: "13800000000" passes, and so does a space
				// plus ten digits, which trims to a ten-character number.
				if (phoneEdit.length() == 0) {
					ToastManager.getInstance(mContext).show(getString(R.string.input_pNo_tip));
					break;
				} else if (phoneEdit.length() != 11) {
					ToastManager.getInstance(mContext).show(getString(R.string.input_pNo_phone_fromt));
					break;
				}
				// The phone field stays disabled after a send; VerifyCountDownTimer.onFinish
				// re-enables it.
				phoneEdit.setEnabled(false);
				// 手机号码
				String phoneNumber = phoneEdit.getText().toString().trim();

				// Reached only when all eleven characters were whitespace. This early return must
				// call both exit hooks itself because it skips the ones at the end of onClick.
				if (TextUtils.isEmpty(phoneNumber)) {
					phoneEdit.setEnabled(true);
					NBSActionInstrumentation.onClickEventExit();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}

				sendCodeRequest = new EmailCodeRequest(this, false, phoneNumber);
				// With a code, the request switches to SMS check, carries the code and uses step
				// "3"; without one these calls are skipped.
				if(hasCode){
					sendCodeRequest.enableSmsCheck();
					sendCodeRequest.setCode(code);
					sendCodeRequest.setStep("3");
				}
				// markAltVerifyType and setUsername run on every send, whether or not hasCode is
				// set.
				sendCodeRequest.markAltVerifyType();
				sendCodeRequest.setUsername(email);

				sendCodeRequest.asyncRequest(new ResendCodeCallback(this), false);
				break;

			case R.id.getVerificationCode: // 获取验证码
				if (phoneEdit.length() == 0) {
					ToastManager.getInstance(mContext).show(getString(R.string.input_pNo_tip));
					break;
				} else if (phoneEdit.length() != 11) {
					ToastManager.getInstance(mContext).show(getString(R.string.input_pNo_phone_fromt));
					break;
				}
				phoneEdit.setEnabled(false);
				// 手机号码
				String phoneNumber1 = phoneEdit.getText().toString().trim();
				if (TextUtils.isEmpty(phoneNumber1)) {
					phoneEdit.setEnabled(true);
					NBSActionInstrumentation.onClickEventExit();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;

				}
				
				sendCodeRequest = new EmailCodeRequest(this, false, phoneNumber1);
				if(hasCode){
					sendCodeRequest.enableSmsCheck();
					sendCodeRequest.setCode(code);
					sendCodeRequest.setStep("3");
				}
				sendCodeRequest.markAltVerifyType();
				sendCodeRequest.setUsername(email);

				sendCodeRequest.asyncRequest(new SendCodeCallback(this), false);
				break;
			case R.id.verify_ok: // 提交验证码
				submitVerify();
				break;
			case R.id.refresh_imgae_vcode:
				// Each tap replaces captchaRequest, so the key sent later matches the most recent
				// image.
				loadCaptcha();
				break;
			default:
				break;

		}
		// Every path that does not return early reaches these two exit hooks.
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/*************************************** 验证码校验 ***********************************/

	/**
	 * 验证输入是否有效
	 *
	 * @return {@code true}：输入有效，反之。
	 */
	private boolean validateInput() {
		// A supported PatchProxy call returns its own boolean in place of these checks.
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3473, new Class[0], Boolean.TYPE)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3473, new Class[0], Boolean.TYPE);
		}
		// The keyboard is hidden before any check, so it goes away even when validation fails.
		hideKeyboard();
		// The first failing check shows its toast and returns false. The order is empty phone,
		// phone not 11 characters, empty SMS code, then an empty image code only while the captcha
		// zone is visible.
		if (phoneEdit.length() == 0) {
			ToastManager.getInstance(mContext).show(getString(R.string.input_pNo_tip));
			return false;

		} else if (phoneEdit.length() != 11) {
			ToastManager.getInstance(mContext).show(getString(R.string.input_pNo_phone_fromt));
			return false;
		}
		if (vcodeEdit.length() == 0) {
			ToastManager.getInstance(mContext).show(
					getString(R.string.dd_pay_vcode_empty_tip));
			return false;
		}

		if (imageVcodeZone.getVisibility() == View.VISIBLE
				&& imageCodeEdit.length() == 0) {
			ToastManager.getInstance(mContext).show(getString(R.string.dd_pay_image_vcode_empty_tip));
			return false;
		}

		return true;
	}

	/**
	 * 隐藏输入键盘
	 */
	private void hideKeyboard() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3474, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 提交验证码
	 */
	final void submitVerify() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3476, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// 本地验证
		if (!validateInput()) {
			return;
		}

		hideKeyboard();
		// The inputs are disabled before the request is built, to block repeat submits.
		phoneEdit.setEnabled(false);
		vcodeEdit.setEnabled(false); // 禁用避免重复操作
		if (imageVcodeZone.getVisibility() == View.VISIBLE) {
			imageCodeEdit.setEnabled(false);
		}

		// The phone number is stored untrimmed in the field that submitBindPhone later sends.
		phoneNumber = phoneEdit.getText().toString();
		verifyCode = vcodeEdit.getText().toString().trim();
		String imageCode = imageCodeEdit.getText().toString().trim();
		verifyRequest = new LoginCheckRequest(this, phoneNumber, verifyCode,
				TextUtils.isEmpty(imageCode) ? null : imageCode,captchaRequest == null ? null : captchaRequest.getCaptchaKey()
				,false);

		// With a code, it becomes the verify code and the request uses SMS login with step "4".
		if(hasCode){
			verifyRequest.setVerifyCode(code);
			verifyRequest.enableSmsLogin();
			verifyRequest.setStep("4");
		}
		verifyRequest.setUsername(email);
		verifyRequest.enableAltVerifyType();
		verifyRequest.setTimeOut(40000);
		verifyRequest.asyncRequest(new VerifyCodeListener(this), false);
	}

	/**
	 * 加载图形验证码
	 */
	final void loadCaptcha() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3468, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// 隐藏获取风控图片验证码的按钮
		refreshImageButton.setVisibility(View.GONE);
		loadingBar.setVisibility(View.VISIBLE);
		captchaRequest = new CaptchaRequest(BindingPhoneActivity.this);
		captchaRequest.asyncRequest(new PhoneBindCheckCallback(this), false);

	}

	/**
	 *
	 * 自定义的计时类
	 *
	 */
	final class VerifyCountDownTimer extends CountDownTimer {
		public static ChangeQuickRedirect patchRedirect;

		public VerifyCountDownTimer() {
			// Runs 120 seconds in total and calls onTick about once per second.
			super(120 * 1000, 1000);// 共120秒，每秒执行一次onTick()方法
		}

		/**
		 * 计时完成回调事件。
		 */
		@Override
				public final void onFinish() {
			if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3486, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			// When the count ends, the phone field unlocks, the resend button appears and the
			// countdown tip is hidden.
			BindingPhoneActivity.this.phoneEdit.setEnabled(true);
			resendButton.setVisibility(View.VISIBLE);
			vcodeTipZone.setVisibility(View.GONE);
			sendCodeTip.setText(R.string.dd_id_verfication_send_code_tip);

		}

		/**
		 * 每隔一秒更新倒计时提示
		 */
		@Override
				public final void onTick(long millisUntilFinished) {
			if (PatchProxy.proxy(new Object[] { new Long(millisUntilFinished) }, this, patchRedirect, false, 3487, new Class[] { long.class }, Void.TYPE).isSupported) {
				return;
			}
			vcodeTipZone.setVisibility(View.VISIBLE);
			// Converts to whole seconds. At 60 or more, tip_a shows the value minus 60, otherwise
			// tip_b shows the value itself: 119000 ms gives 119 and tip_a with 59, while 45000 ms
			// gives 45 and tip_b with 45.
			millisUntilFinished = millisUntilFinished / 1000;
			if (millisUntilFinished >= 60) {
				sendCodeTip.setText(getString(R.string.dd_id_verfication_send_code_tip_a, millisUntilFinished - 60));
			} else {
				sendCodeTip.setText(getString(R.string.dd_id_verfication_send_code_tip_b, millisUntilFinished));
			}
		}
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
