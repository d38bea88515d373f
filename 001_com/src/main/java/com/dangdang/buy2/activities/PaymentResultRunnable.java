/*
 * Picks the payment channel once the pay-center response arrives: after the response passes its
 * check, the order info is stored on the activity and the response's payType chooses Alipay,
 * WeChat Pay or the request sent by sendCmbRequest.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.PayCenterData;
import com.dangdang.utils.WxPayHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付结果事件处理，由于有多种支付类型，因此在此进行判定之后调用对应的支付
 */
public final class PaymentResultRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**支付结果的Callback**/
	final PaymentCallback callback;

	PaymentResultRunnable(PaymentCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5386, new Class[0], Void.TYPE).isSupported) {
			return;
		} else if (callback.payResponse.checkResponseAndShowMsg(callback.activity.mContext)) {
			// Runs only when checkResponseAndShowMsg returned true; on false nothing is stored or
			// dispatched.
			new WxPayHelper(callback.activity);
			callback.activity.orderInfo = callback.payResponse.getOrderInfoParam();
			PayCenterData payCenterData = callback.payResponse.getPayCenterData();
			// payType is compared as a string: 79, 92, 13 and 506 go to Alipay, 82 to WeChat Pay
			// and 197 to sendCmbRequest; any other value, for example "1", starts no payment.
			if (payCenterData.payType.equals("79") || payCenterData.payType.equals("92") || payCenterData.payType.equals("13") || payCenterData.payType.equals("506")) {
				SettleH5Activity.startAlipay(callback.activity, payCenterData);
			} else if (payCenterData.payType.equals("82")) {
				SettleH5Activity.startWeixinPay(callback.activity, payCenterData.wData, callback.payResponse.getOrderInfoText());
			} else if (payCenterData.payType.equals("197")) {
				SettleH5Activity.sendCmbRequest(callback.activity, callback.payResponse);
			}
		}
	}
}
