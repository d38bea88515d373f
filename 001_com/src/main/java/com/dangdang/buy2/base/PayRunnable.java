/*
 * Runnable that runs an Alipay payment with the order string from the pay data and sends the
 * resulting string to the result handler.
 */
package com.dangdang.buy2.base;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.dangdang.model.PayCenterData;

final class PayRunnable implements Runnable {
	final NormalActivity activity;
	final PayCenterData payData;
	final NormalActivity.PayResultHandler handler;

	PayRunnable(NormalActivity normalacitivty, PayCenterData paycenterdata, NormalActivity.PayResultHandler payresulthandler) {
		activity = normalacitivty;
		payData = paycenterdata;
		handler = payresulthandler;
	}

	@Override
	public final void run() {
		PayTask task = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = task.pay(payData.getAliMsg());

		// The handler must dispatch on code 1000, with the raw result string as the message
		// object.
		Message msg = new Message();
		msg.what = 1000;
		msg.obj = result;
		handler.sendMessage(msg);
	}

}
