/*
 * Confirms a placed lottery bet for the order named by the "OrderId" extra. After binding views,
 * initData requests the order detail asynchronously through CaiPiaoSuccessCallback, which receives
 * this activity. showOrderInfo then copies the ID, type, period, multiple and total from the
 * parsed CaiPiao into the views. onClick offers three actions: keep buying, which also closes this
 * page; open CaiPiaoOrderActivity for the same order; and pay. Payment uses the order ID from the
 * intent, and when the detail has not arrived yet it starts nothing.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.CaiPiao;
import com.dangdang.request.CaiPiaoOrderDetailRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@Deprecated
/**
 * 彩票成功页面
 *
 */
@NBSInstrumented
public class CaiPiaoSuccessActivity extends NormalActivity implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	TextView orderIdView;
	TextView typeView;
	TextView periodView;
	TextView multiNumView;
	TextView totalView;

	private Button payButton;
	private RelativeLayout checkOrderZone;
	private RelativeLayout continueBuyZone;

	CaiPiaoOrderDetailRequest orderDetailRequest;
	CaiPiao caiPiao;
	/**
	 * Read from the intent; used for the detail request, the order-detail link and the payment.
	 */
	private String orderId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());

		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 2534, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_buy_caipiao_activity_layout);
		final Intent intent = getIntent();
		orderId = intent.getStringExtra("OrderId");
		Log.i("jdoe", "orderId:" + orderId);
		// Views are bound before the request starts, because showOrderInfo writes to them when the
		// result comes back.
		initView();
		initData();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2537, new Class[0], Void.TYPE).isSupported) {
			this.payButton = (Button) findViewById(R.id.pay_button);
			// The pay button and both zones send their clicks to onClick below.
			payButton.setOnClickListener(this);
			checkOrderZone = (RelativeLayout) findViewById(R.id.check_order);
			continueBuyZone = (RelativeLayout) findViewById(R.id.continue_buy_caipiao);
			checkOrderZone.setOnClickListener(this);
			continueBuyZone.setOnClickListener(this);
			orderIdView = (TextView) findViewById(R.id.dd_order_id);
			typeView = (TextView) findViewById(R.id.dd_order_type);
			periodView = (TextView) findViewById(R.id.dd_order_period);
			multiNumView = (TextView) findViewById(R.id.dd_order_multinum);
			totalView = (TextView) findViewById(R.id.dd_order_total);
			setTitleInfo("投注成功");
		}
	}

	private void initData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2535, new Class[0], Void.TYPE).isSupported) {
			// orderId is passed unchanged and may be null if the extra was missing.
			orderDetailRequest = new CaiPiaoOrderDetailRequest(this, orderId);
			orderDetailRequest.asyncRequest(new CaiPiaoSuccessCallback(this), false);
		}

	}

	/**
	 * 展示投注订单信息
	 */
	void showOrderInfo() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2536, new Class[0], Void.TYPE).isSupported) {
			// The parsed result is kept in caiPiao so the pay branch can later read the total.
			caiPiao = orderDetailRequest.getCaiPiao();
			orderIdView.setText(caiPiao.order_id);
			typeView.setText(caiPiao.lottery_class_name);
			periodView.setText(getString(R.string.dd_caipiao_order_qishu, caiPiao.lottery_period));
			// The multiple is shown as the number followed by 倍, e.g. 5 becomes "5倍".
			multiNumView.setText(caiPiao.MultiNum + "倍");
			totalView.setText(getString(R.string.dd_caipiao_yuan, caiPiao.order_total));
		}
	}

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide side) {
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 2538, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		switch (v.getId()) {
		case R.id.continue_buy_caipiao:
			UrlDispatcher.getInstance().route(this, "lottery://").start();
			// finish() removes this page after routing, so it is not left on the back stack.
			finish();
			break;
		case R.id.check_order:
			final Intent checkOrderIntent = new Intent(this, CaiPiaoOrderActivity.class);
			// Uses the same "OrderId" extra key that CaiPiaoOrderActivity reads.
			checkOrderIntent.putExtra("OrderId", orderId);
			PageNavigator.startActivityWithSource(this, checkOrderIntent);
			break;
		case R.id.pay_button:
			String orderId = this.orderId;
			// Before the detail arrives, caiPiao is null, so payMoney is null and the check below
			// skips payment.
			String payMoney = caiPiao == null ? null : caiPiao.order_total;
			// A separate patch check covers the payment step; if the patch handles it, the branch
			// ends.
			if (PatchProxy.proxy(new Object[] { orderId, payMoney }, this, changeQuickRedirect, false, 2539, new Class[] { String.class, String.class }, Void.TYPE).isSupported) {
				break;
			}
			if(orderId == null || payMoney == null) {
				break;
			}
			
			Intent intent = new Intent(this, DDPayCenterActivity.class);
			// Same pay-center extras as the order page: the formatted entry, the finish target
			// class name, and type 2.
			intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrderEntry(orderId, payMoney));
			intent.putExtra("pay_center_finish_flag",
					SubmitOrderSuccessActivity.class.getName());
			intent.putExtra("pay_center_type", 2);
			// The listener is registered under OrderDetailActivity's class name before the pay
			// center starts.
			DDApplication.getInstance().registerTrigger(OrderDetailActivity.class.getName(),
					new CaiPiaoSuccessDetailListener(this));
			PayUrlBuilder.startPayCenter(this, intent);
			break;
		}
		// Closes the click trace for every case, including unmatched view IDs.
		NBSActionInstrumentation.onClickEventExit();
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
