/*
 * Receives completion of a PayCenterRequest and posts a PayDispatchTask to the activity's handler,
 * so the result is handled on that handler's thread; callBack and onFinished lead to the same
 * post.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.PayCenterRequest;

/**
 * 支付查询
 */

final class PayQueryCallback implements ApiRequest.RequestCallback2 {
	final DDPayCenterActivity activity;
	final PayCenterRequest payQuery;

	PayQueryCallback(DDPayCenterActivity activity, PayCenterRequest payQuery) {
		this.activity = activity;
		this.payQuery = payQuery;
	}

	@Override
	public void callBack() {
		onFinished();
	}

	public void onFinished() {
		// 刷新UI必须放入UI线程
		activity.handler.post(new PayDispatchTask(this));
	}

}
