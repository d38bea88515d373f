/*
 * Click handler that leaves the payment result screen for the order list.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;

/**
 * 跳转至订单列表
 */
final class FailedOrderListClickListener implements View.OnClickListener {
	final DDPayResultActivity activity;

	FailedOrderListClickListener(DDPayResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UrlDispatcher.getInstance(this.activity).getAction("myorder://").start();
		this.activity.finish();
	}

}
