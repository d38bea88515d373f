/*
 * Lets the user edit a note attached to a shop and order, then save it from the title bar.
 * onCreate reads the shop id, the previous note and the order id from the intent extras. init
 * fills the edit box with the note, capped at 200 characters, and attaches a length watcher. A tap
 * on the right title button trims the text, sends it in a SettleInfoRequest with both ids, and
 * hides the keyboard. The outcome goes to LeaveMessageCallback, which receives this activity and
 * the text that was sent.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.SettleInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ActivityLeaveMessage extends NormalActivity {

	public static ChangeQuickRedirect changeQuickRedirect;

	private EditText messageEdit;
	TextView countText;
	/**
	 * Holds the most recent save request; each save replaces it.
	 */
	SettleInfoRequest request;

	/**
	 * These defaults are empty strings rather than null, so init can test message without a null
	 * check when an extra is absent.
	 */
	private String shopId = "";

	private String message = "";

	private String orderSId = "";

	Context context;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1992, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_msg);
		// Kept so the save request can be built with this activity as its context.
		context = this;
		Bundle bundler = getIntent().getExtras();
		if (bundler != null) {
			// Each null check keeps the empty default. ORDER_S_ID has no such check, so orderSId
			// becomes null when the extras exist but lack that key, because Bundle.getString
			// returns null for missing keys.
			if (bundler.getString("SHOP_ID") != null) {
				shopId = bundler.getString("SHOP_ID");
			}
			// 获取mes的值
			if (bundler.getString("MSG") != null) {
				message = bundler.getString("MSG");
			}
			orderSId = bundler.getString("ORDER_S_ID");
		}

		init();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void init() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1993, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		setTitleInfo(getString(R.string.leave_message_title));
		setTitleOperateRight(R.string.fuxk_settle_invoice_save, -1);
        messageEdit = (EditText) findViewById(R.id.leave_message_edittext);
        countText = (TextView) findViewById(R.id.leave_message_num);
        // Prefilling is skipped when the note is empty or equals the no_msg placeholder string. In
        // that case the box starts blank and the counter keeps its layout text.
        if (!TextUtils.isEmpty(message) && !message.equals(getString(R.string.no_msg))) {
			// Example: a 250-character note is cut to its first 200 characters, and the counter
			// then reads "200/200".
			if (message.length() > 200) {
				message = message.substring(0, 200);
			}
			messageEdit.setText(message);
			countText.setText(message.length() + "/200");
		}
        // The watcher is attached after the prefill, so that setText does not reach it. This is
        // why the counter is set directly above.
        messageEdit.addTextChangedListener(new MessageLengthWatcher(this));
	}

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide side) {
		if (PatchProxy.proxy(new Object[]{side}, this, changeQuickRedirect, false, 1995, new Class[]{NormalActivity.TitleOperateSide.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only the RIGHT side is acted on; every other side is ignored.
		switch (side) {
			case RIGHT:
				// Leading and trailing whitespace is removed, so a note of only spaces is sent as
				// an empty string.
				String shopMessage = messageEdit.getText().toString().trim();
				shopMessageResponse(shopMessage);
				// The keyboard is hidden after the request has been started, not after it
				// finishes.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(messageEdit.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				break;
		}

	}

	/**
	 * 当点击右上方的保存时，会调用这个方法来执行数据交互
	 */
	private void shopMessageResponse(String shopMessage) {
		if (PatchProxy.proxy(new Object[]{shopMessage}, this, changeQuickRedirect, false, 1994, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		request = new SettleInfoRequest(context, shopMessage,
                shopId, orderSId);
        request.setFinishEnable(true);
        request.asyncRequest(
				new LeaveMessageCallback(this,
                        shopMessage), false);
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
