/*
 * Android screen for binding a phone number: it sends an SMS verification code for the entered
 * number, then submits phone, code and both password fields as a bind request. onCreate must run
 * first, because it looks up the views and creates the timer that onClick and SendCodeTimer use.
 * onClick dispatches on the clicked view id, and each request is run with its own callback object.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.BindPhoneRequest;
import com.dangdang.request.BindPhoneSmsRequest;

/**
 *@ClassName: BindPhoneActivity
 *@Description: 手机号注册绑定页面
 */
public class BindPhoneActivity extends NormalActivity implements
		View.OnClickListener {

	/**
	 * Holds the message for the next toast; the send-code branch clears it after showing it.
	 */
	private String toastMessage;// 提示语
	BindPhoneSmsRequest sendVcodeRequest;
	BindPhoneRequest bindPhoneRequest;
	private EditText phoneInput;// 手机号码
	private EditText vcodeInput;// 验证码
	private EditText passwordInput;// 密码
	private EditText passwordConfirmInput;// 确认密码
	private Button sendVcodeButton;// 发送验证码
	private Button bindPhoneButton;// 绑定手机号
	private SendCodeTimer vcodeTimer;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_vcode:
			String phoneTxt = phoneInput.getText().toString().trim();
			boolean verify = false;
			// Only a trimmed value of exactly 11 digits passes, so an empty field or a 10-digit
			// entry is rejected by the length test.
			if (phoneTxt.length() == 11 && TextUtils.isDigitsOnly(phoneTxt)) {
				verify = true;
			} else {
				toastMessage = "手机号码为空或不是合法的手机号码";
			}
			if (verify) {
				// The countdown starts before the request runs and keeps going whatever the
				// request's result is.
				vcodeTimer.start();// 开启发送验证码计时器
				sendVcodeRequest = new BindPhoneSmsRequest(this, phoneTxt);// 发送验证码
				sendVcodeRequest.execute(new BindPhoneToastCallback(this), false);
			} else {
				showTitleToast(toastMessage, Toast.LENGTH_SHORT);
				toastMessage =  "";
			}
			break;
		case R.id.bindPhone:// 点击绑定手机号
			// Unlike the phone check in the send-code branch, these values are not trimmed, so a
			// field holding only spaces passes the emptiness checks below.
			String phone = phoneInput.getEditableText().toString();
			String vcode = vcodeInput.getEditableText().toString();
			String password = passwordInput.getEditableText().toString();
			String passwordConfirm = passwordConfirmInput.getEditableText().toString();
			// Fields are checked in order and only the first empty one is reported; the two
			// passwords are not compared here but are both passed to the request.
			if (TextUtils.isEmpty(phone)) {
				toastMessage = "手机号码为空！";
				showTitleToast(toastMessage, Toast.LENGTH_SHORT);
			} else if (TextUtils.isEmpty(vcode)) {
				toastMessage = "验证码为空！";
				showTitleToast(toastMessage, Toast.LENGTH_SHORT);
			} else if (TextUtils.isEmpty(password)) {
				toastMessage = "密码为空！";
				showTitleToast(toastMessage, Toast.LENGTH_SHORT);
			} else if (TextUtils.isEmpty(passwordConfirm)) {
				toastMessage = "再次输入密码为空！";
				showTitleToast(toastMessage, Toast.LENGTH_SHORT);
			} else {
				bindPhoneRequest = new BindPhoneRequest(this, phone, vcode,
						password, passwordConfirm);
				bindPhoneRequest.execute(new BindPhoneSuccessCallback(this), false);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_bind_phone_layout);
		//绑定按钮
		sendVcodeButton = (Button) findViewById(R.id.send_vcode);
		bindPhoneButton = (Button) findViewById(R.id.bindPhone);
		// 对获取验证码按钮加事件
		sendVcodeButton.setOnClickListener(this);
		// 对绑定手机事件加事件
		bindPhoneButton.setOnClickListener(this);
		//绑定输入框
		phoneInput = (EditText) findViewById(R.id.dd_bind_phone);
		vcodeInput = (EditText) findViewById(R.id.dd_vcode);
		passwordInput = (EditText) findViewById(R.id.dd_dsp);
		passwordConfirmInput = (EditText) findViewById(R.id.dd_dspc);
		//标题
		this.setTitleInfo("免注册绑定手机号");
		//创建计时器
		vcodeTimer = new SendCodeTimer();
	}

	@Override
	public void setTitleOperate(TitleOperateSide side) {
		// No side is handled; every value falls to default and does nothing.
		switch (side) {// 当前页面右侧标题事件
		default:
			break;
		}
	}

	/**
	 *
	 *@ClassName: SendCodeTimer
	 *@Description: 发送验证码计时器
	 */
	final class SendCodeTimer extends CountDownTimer {

		public SendCodeTimer() {
			// Runs for 60000 ms in total and ticks every 1000 ms.
			super(60000, 1000);
		}

		@Override
		public final void onFinish() {
			// Once the count ends, the button becomes clickable again so a new code can be
			// requested.
			sendVcodeButton.setText("重新验证");
			sendVcodeButton.setClickable(true);
			sendVcodeButton.setTextColor(getResources().getColor(R.color.fuxk_base_color_black));
		}

		@Override
		public final void onTick(long millisUntilFinished) {
			sendVcodeButton.setClickable(false);
			// Integer division shows whole seconds, for example 59400 ms left becomes "59秒".
			sendVcodeButton.setText(millisUntilFinished / 1000 + "秒");
			sendVcodeButton.setTextColor(Color.parseColor("#969696"));
		}
	}
}
