/*
 * A screen for urging an order along. It takes an order id and a phone number from the intent,
 * prefills the phone field, and hands submission and comment-text tracking to separate listener
 * objects that receive the activity. onCreate must call get, initView and initEvent in that order:
 * initView reads the phone that get stores, and initEvent attaches listeners to the views initView
 * looks up, which are still null before then. showWarnDialog is public, so code outside the
 * activity can show a message in a dialog that is reused across calls.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class WarnGoodsActivity extends NormalActivity {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * These fields are package-private, so the listener classes in this package, which are given
	 * the activity, can reach them.
	 */
	EditText commentEdit;
	EditText phoneEdit;
	private Button submitButton;
	TextView commentCount;
	/**
	 * Read from the intent in get; null when the "orderId" extra is missing.
	 */
	String orderId;
	/**
	 * Created on the first showWarnDialog call and reused afterwards.
	 */
	Dialog dialog;
	private String phone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5794,
				new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_warn_goods);
		setTitleInfo("我要催单");
		get();
		initView();
		initEvent();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void get() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5797, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		orderId = getIntent().getStringExtra("orderId");
		phone = getIntent().getStringExtra("phone");
	}

	private void initEvent() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5795, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		submitButton.setOnClickListener(new WarnGoodsSubmitClickListener(this));
		commentEdit.addTextChangedListener(new WarnGoodsTextWatcher(this));
	}

	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5796, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		commentEdit = (EditText) findViewById(R.id.comment_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_num);
		submitButton = (Button) findViewById(R.id.ok_btn);
		commentCount = (TextView) findViewById(R.id.comment_num);
		// A phone that CommonUtils.isEmptyString treats as empty leaves the field blank.
		if(CommonUtils.isEmptyString(phone)){
			phoneEdit.setText("");
		}else{
			phoneEdit.setText(phone);
		}
	}

	public final void showWarnDialog(String message) {
		if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5798, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only the Dialog object is cached; its content is rebuilt below on every call.
		if (dialog == null) {
			dialog = new Dialog(mContext, R.style.dialog_base_cms);
		}
		// Content is inflated fresh on each call and replaces the previous view, so the message
		// text and the button listener always belong to this call.
		View dialogView = LayoutInflater.from(mContext).inflate(
				R.layout.warn_good_dialog_layout, null);
		Button confirmBtn = (Button) dialogView.findViewById(R.id.ok_btn);
		ImageView gifImg = (ImageView) dialogView.findViewById(R.id.gif_view);
		TextView warnText = (TextView) dialogView.findViewById(R.id.warn_text);
		warnText.setText(message);
		ImageLoader.getInstance().loadResource(mContext, R.drawable.warn_goods_clock,
				gifImg);
		confirmBtn.setOnClickListener(new WarnGoodsConfirmClickListener(this));
		// The cancel listener is set again on every call on the same dialog, so only the latest
		// listener stays in effect.
		dialog.setOnCancelListener(new WarnGoodsCancelListener(this));
		dialog.setContentView(dialogView);
		// Taps outside the dialog do not dismiss it. The back key can still cancel it, and that
		// cancel reaches WarnGoodsCancelListener.
		dialog.setCanceledOnTouchOutside(false);
		// Showing a dialog while the activity is finishing can fail once its window is gone, so
		// the dialog is not shown in that case.
		if (!isFinishing())
			dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());

		// No key is consumed here, so back keeps its default behaviour.
		return super.onKeyDown(keyCode, event);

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
