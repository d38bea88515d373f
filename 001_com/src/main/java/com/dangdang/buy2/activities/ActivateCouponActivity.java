/*
 * Activates a coupon from its number and password. onCreate reads optional CONTROL and FROM
 * extras, wires both edit boxes to one shared text watcher and to clear buttons, and picks the
 * title and hint text from CONTROL. The right title button checks that a number was entered, logs
 * an event and calls activate, which sends an ActivateCouponRequest with a callback.
 * showActivateResult builds the result dialog, and adds a shortcut button only on success when
 * FROM names a known screen.
 */
package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ActivateCouponRequest;

import android.content.Context;

/**
 * 激活代金券
 */
public class ActivateCouponActivity extends NormalActivity {

	ImageButton delNumButton, delPwdButton;
	EditText numberEdit,pwdEdit;//代金券编号和密码编辑框
	private TextView hintView;//提示数字输入框
	ActivateCouponRequest couponRequest;
	/**
	 * Defaults to "1"; only "2" and "3" select the alternate title and hint, and any other value
	 * gets the default texts.
	 */
	private String control = "1";
	/**
	 * Stays empty unless a FROM extra is given, in which case the result dialog gets no shortcut
	 * button.
	 */
	String from = "";
	Context context;
	private Button activateButton;//激活代金券
	/**
	 * A single watcher instance is added to both the number and password boxes.
	 */
	private TextWatcher textWatcher = new ActivateCouponTextWatcher(this);

	Handler handler = new ActivateCouponHandler(this);

	/**
	 * Static, so it takes the activity as an argument. On success the message argument is ignored
	 * and fixed string resources are shown.
	 */
	static void showActivateResult(ActivateCouponActivity activity, boolean success, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (success) {
			builder.setTitle(R.string.activate_success);
			builder.setMessage(R.string.activate_success_text);
		} else {
			builder.setTitle(R.string.activate_fail);
			builder.setMessage(message);
		}
		// The shortcut button is added only on success with FROM equal to "MYCOUPON" or
		// "MYDDMONEY"; any other value leaves only the close button.
		if (!TextUtils.isEmpty(activity.from) && success) {
			if (activity.from.equals("MYCOUPON")) {
				builder.setPositiveButton(R.string.see_mycoupon, new ShowMyCouponListener(activity));
			} else if (activity.from.equals("MYDDMONEY")) {
				builder.setPositiveButton(R.string.see_myddmoney, new ShowMyDdMoneyListener(activity));
			}
		}
		// The close listener is given the success flag, so it can act differently after a failure.
		builder.setNegativeButton(R.string.close, new ActivateResultCloseListener(activity, success));
		builder.create().show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects a window feature request once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dd_activate_coupon);
		context=this;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing or empty extra keeps the field's default, so a null value never replaces
			// control or from.
			if(!TextUtils.isEmpty(extras.getString("CONTROL"))){
				control = extras.getString("CONTROL");
			}
			if(!TextUtils.isEmpty(extras.getString("FROM"))){
				from = extras.getString("FROM");
			}
		}
		delNumButton = (ImageButton) findViewById(R.id.del_activate_coupon_num);
		delPwdButton = (ImageButton) findViewById(R.id.del_activate_coupon_pwd);
		delNumButton.setOnClickListener(new ActivateCouponClearListener(this));
		delPwdButton.setOnClickListener(new ActivateCouponClearListener2(this));
		hintView=(TextView)findViewById(R.id.activate_coupon_num_text);
		numberEdit=(EditText)findViewById(R.id.activate_coupon_num_edit);
		numberEdit.addTextChangedListener(textWatcher);
		pwdEdit=(EditText)findViewById(R.id.activate_coupon_pwd_edit);
		pwdEdit.addTextChangedListener(textWatcher);
		activateButton = (Button) findViewById(R.id.activate_coupon_jihuo);
		activateButton.setOnClickListener(new ActivateCouponClickListener(this));
		// For example, CONTROL "3" shows the activate_coupon_2 title and the enter_coupon_num_2
		// hint.
		if(control.equals("2")){
			setTitleInfo(context.getResources().getString(R.string.activate_coupon_1));
			hintView.setText(R.string.enter_coupon_num_1);
		}else if(control.equals("3")){
			setTitleInfo(context.getResources().getString(R.string.activate_coupon_2));
			hintView.setText(R.string.enter_coupon_num_2);
		}else{
			setTitleInfo(context.getResources().getString(R.string.activate_coupon));
	        hintView.setText(R.string.enter_coupon_num);
		}
		// The right-hand title button is handled by the RIGHT case of setTitleOperate.
		setTitleOperateRight(R.string.activate_btn, -1);
	}

	@Override
	public void setTitleOperate(TitleOperateSide side) {
		switch (side) {
		case LEFT:
			finish();
			break;
		case RIGHT:
			// Only the number is required; an empty password is still sent. With an empty number,
			// a toast is shown and no request is made.
			if(TextUtils.isEmpty(numberEdit.getText().toString())){
				showTitleToast(context.getResources().getString(R.string.enter_coupon_num), 0);
				return;
			}
			AppLogger.logEvent(context, 4085, 1061, "",0, 0);
			activate(numberEdit.getText().toString(), pwdEdit.getText().toString());
			break;
		default:
			break;
		}
	}

	final void activate(String couponID, String password) {
		// Each activation builds a new request and keeps it in couponRequest, replacing the
		// previous one.
		couponRequest = new ActivateCouponRequest(this, couponID, password, null);
		couponRequest.setEnabled(false);
		couponRequest.execute(new ActivateCouponHandlerCallback(this), false);
	}
}
