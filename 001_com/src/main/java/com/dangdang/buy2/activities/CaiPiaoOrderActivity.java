/*
 * Shows the detail of one lottery order, identified by the "OrderId" intent extra. onCreate binds
 * the views, and then initData starts a CaiPiaoOrderDetailRequest whose callback,
 * CaiPiaoOrderCallback, holds this activity. showOrderDetail reads the parsed CaiPiao from that
 * request and fills every view. The caiPiao field stays null until showOrderDetail runs, and the
 * pay branch of onClick reads it. The buy button routes to the lottery URL, and the pay button
 * opens the pay center with the order's ID and total.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.CaiPiao;
import com.dangdang.request.CaiPiaoOrderDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@Deprecated
/**
 * 彩票记录详情页面
 *
 */
@NBSInstrumented
public class CaiPiaoOrderActivity extends NormalActivity implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Kept as a field so showOrderDetail can read the parsed result after the async request has
	 * finished.
	 */
	CaiPiaoOrderDetailRequest orderDetailRequest;
	// 彩票订单号，用于请求详情数据
	private String orderId;
	/**
	 * Null until showOrderDetail assigns it from the request.
	 */
	CaiPiao caiPiao;
	TextView orderDateView;
	TextView orderIdView;
	TextView orderTypeView;
	TextView periodView;
	TextView totalView;
	TextView statusView;
	TextView openStatusView;
	TextView winNumView;
	TextView winMoneyView;
	TextView winStatusView;
	TextView detailView;
	TextView userInfoView;

	/**
	 * Package-visible; made visible only when the order status code is "0", and nothing here hides
	 * it again.
	 */
	Button payButton;
	private Button buyButton;

	/**
	 * These two zones are toggled as a pair: after showOrderDetail, one is visible and the other
	 * gone, depending on whether a winning number exists.
	 */
	LinearLayout winNumZone;
	LinearLayout openStatusZone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());

		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 2524, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_caipiao_order_activity_layout);
		final Intent intent = getIntent();
		orderId = intent.getStringExtra("OrderId");
		// initView has to come first, since showOrderDetail, reached through the request callback,
		// writes to the views it binds.
		initView();
		initData();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2527, new Class[0], Void.TYPE).isSupported) {
			payButton = (Button) findViewById(R.id.pay_button);
			buyButton = (Button) findViewById(R.id.buy_caipiao);
			// Both buttons route their clicks to onClick in this class.
			payButton.setOnClickListener(this);
			buyButton.setOnClickListener(this);
			// 创建订单时间
			orderDateView = (TextView) findViewById(R.id.dd_detail_order_date);
			// 彩票订单号
			orderIdView = (TextView) findViewById(R.id.dd_detail_order_id);
			// 彩票类型
			orderTypeView = (TextView) findViewById(R.id.dd_detail_order_type);
			// 彩票期号
			periodView = (TextView) findViewById(R.id.dd_detail_order_period);
			// 订单总额
			totalView = (TextView) findViewById(R.id.dd_detail_order_total);
			// 订单状态
			statusView = (TextView) findViewById(R.id.dd_detail_order_status);
			// 彩票开奖状态
			openStatusView = (TextView) findViewById(R.id.dd_order_detail_open_status);
			// 彩票开奖号码
			winNumView = (TextView) findViewById(R.id.dd_detail_open_num);
			// 彩票中奖状态
			winStatusView = (TextView) findViewById(R.id.dd_caipiao_zhongjiang_status);
			// 彩票投注信息
			detailView = (TextView) findViewById(R.id.dd_caipiao_touzhu_info);
			// 彩票用户信息
			userInfoView = (TextView) findViewById(R.id.dd_caipiao_user_info);

			winNumZone = (LinearLayout) findViewById(R.id.dd_detail_open_num_zone);
			openStatusZone = (LinearLayout) findViewById(R.id.dd_order_detail_open_status_zone);
			// 彩票中奖金额
			winMoneyView = (TextView) findViewById(R.id.dd_caipiao_zhongjiang_money);
			setTitleInfo("订单详情");
		}
	}

	private void initData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2528, new Class[0], Void.TYPE).isSupported) {
			// orderId comes straight from the intent and may be null if the extra is missing; it
			// is passed on unchanged.
			orderDetailRequest = new CaiPiaoOrderDetailRequest(this, orderId);
			orderDetailRequest.asyncRequest(new CaiPiaoOrderCallback(this), false);
		}

	}

	/**
	 * 展示订单详情数据
	 */
	void showOrderDetail() {
		// If the patch handles this method, nothing is read or shown.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2525, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		caiPiao = orderDetailRequest.getCaiPiao();
		// Only the exact code "0" reveals the pay button; any other code, or null, leaves the
		// visibility set by the layout.
		if ("0".equals(caiPiao.order_status_code)) {
			Log.i("jdoe", "status_code:" + caiPiao.order_status_code);
			payButton.setVisibility(View.VISIBLE);
		}
		orderDateView.setText(caiPiao.order_creation_date);
		orderIdView.setText(caiPiao.order_id);
		orderTypeView.setText(caiPiao.lottery_class_name);
		// Period and total are formatted through string resources with the value as the argument,
		// so the unit text comes from the resource.
		periodView.setText(getString(R.string.dd_caipiao_order_qishu, caiPiao.lottery_period));
		totalView.setText(getString(R.string.dd_caipiao_yuan, caiPiao.order_total));
		statusView.setText(caiPiao.order_status_name);
		// An empty or null winning number shows the open-status zone with the fixed
		// dd_caipiao_open_status text; otherwise the number zone shows the number.
		if (TextUtils.isEmpty(caiPiao.win_lottery_num)) {
			winNumZone.setVisibility(View.GONE);
			openStatusZone.setVisibility(View.VISIBLE);
			openStatusView.setText(getResources().getString(R.string.dd_caipiao_open_status));
		} else {
			winNumZone.setVisibility(View.VISIBLE);
			openStatusZone.setVisibility(View.GONE);
			winNumView.setText(caiPiao.win_lottery_num);
		}
		winStatusView.setText(caiPiao.lottery_open_status);
		// Only the exact status text "已中奖" reveals the win-amount zone, whose amount uses the same
		// dd_caipiao_yuan pattern as the total.
		if ("已中奖".equals(caiPiao.lottery_open_status)) {
			findViewById(R.id.dd_caipiao_zhongjiang_money_zone).setVisibility(View.VISIBLE);
			winMoneyView.setText(String.format(getResources().getString(R.string.dd_caipiao_yuan),
					caiPiao.win_amount));
		}
		detailView.setText(caiPiao.lottery_details);
		// The user line joins name, masked ID and mobile with commas, e.g.
		// "Name,ABC************PQR,mobile".
		userInfoView.setText(caiPiao.cust_name + "," + maskIdCard(caiPiao.id_card) + "," + caiPiao.win_mobile);
	}

	/**
	 * 身份证号只保留前三位和后三位
	 */
	private String maskIdCard(String idCard) {
		// A patched result is returned as is, without masking.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { idCard }, this, changeQuickRedirect, false, 2526, new Class[] { String.class }, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Requires a non-null input of at least three characters. It keeps the first three and
		// last three characters and always puts twelve asterisks between them, whatever the
		// length, e.g. "ABCDEFGHIJKLMNOPQR" becomes "ABC************PQR".
		return idCard.substring(0, 3) + "************" + idCard.substring(idCard.length() - 3, idCard.length());
	}

	/**
	 * Left empty: this page adds no title operations.
	 */
	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide side) {
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 2530, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		switch (v.getId()) {
		case R.id.buy_caipiao:
			// Routes to the lottery entry through the shared dispatcher; this page stays open.
			UrlDispatcher.getInstance().route(this, "lottery://").start();
			break;
		case R.id.pay_button:
			// Reads caiPiao directly, so this branch relies on showOrderDetail having run first.
			String orderId = caiPiao.order_id;
			String payMoney = caiPiao.order_total;
			// A second patch check covers the payment step alone; if the patch handles it, the
			// branch ends here.
			if (PatchProxy.proxy(new Object[] { orderId, payMoney }, this, changeQuickRedirect, false, 2529, new Class[] { String.class, String.class }, Void.TYPE).isSupported) {
				break;
			}
			// A missing ID or total starts nothing.
			if(orderId == null || payMoney == null) {
				break;
			}
			
			Intent intent = new Intent(this, DDPayCenterActivity.class);
			// The pay center gets the formatted order entry, the class name of
			// SubmitOrderSuccessActivity as its finish target, and type 2.
			intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrderEntry(orderId, payMoney));
			intent.putExtra("pay_center_finish_flag",
					SubmitOrderSuccessActivity.class.getName());
			intent.putExtra("pay_center_type", 2);
			// A listener holding this activity is registered under OrderDetailActivity's class
			// name before the pay center starts, so it is already in place when that trigger
			// fires.
			DDApplication.getInstance().registerTrigger(OrderDetailActivity.class.getName(),
					new CaiPiaoOrderDetailListener(this));
			PayUrlBuilder.startPayCenter(this, intent);
			break;
		}
		// Reached after every case, including unmatched view IDs, to close the click trace; the
		// patched path closes it before returning.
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
