/*
 * Acts on a finished pay-center query, posted by PayQueryCallback to the activity's handler. If
 * the request succeeded it branches on the pay type: "68" and "79" pack the data and the
 * activity's e-book fields into an Intent for PayUrlBuilder.handlePayCallback, and "82" builds and
 * sends a WeChat PayReq. Any other type, or a failed request, does nothing.
 */
package com.dangdang.buy2.paycenter;

import android.content.Context;
import android.content.Intent;

import com.dangdang.model.PayCenterData;
import com.dangdang.request.PayCenterRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

/**
 * 支付 调度线程
 */

final class PayDispatchTask implements Runnable {
	private static final String WX_APP_ID = "YOUR_WX_APP_ID";
	private static final String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";
	private static final String WX_APP_KEY = "YOUR_WX_APP_KEY";

	final PayQueryCallback callback;

	PayDispatchTask(PayQueryCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// 支付查询结果
		PayCenterRequest payQuery = callback.payQuery;
		Context context = callback.activity.context;
		if (payQuery.isSuccessCode()) {// 请求成功
			PayCenterData mPayCenterData = payQuery.getPayCenterData();
			if (mPayCenterData.getPayType().equals("68")) {
				Intent mIntent = new Intent();
				mIntent.putExtra("pay_center_call_back_flag", mPayCenterData);
				mIntent.putExtra("is_ebook_extra", callback.activity.isEbook);
				mIntent.putExtra("ProductId", callback.activity.productId);
				mIntent.putExtra("EBookType", callback.activity.eBookType);
				PayUrlBuilder.handlePayCallback(callback.activity.context, mIntent);
			} else if (mPayCenterData.getPayType().equals("79")) {
				Intent mIntent = new Intent();
				mIntent.putExtra("pay_center_call_back_flag", mPayCenterData);
				mIntent.putExtra("is_ebook_extra", callback.activity.isEbook);
				mIntent.putExtra("ProductId", callback.activity.productId);
				mIntent.putExtra("EBookType", callback.activity.eBookType);
				PayUrlBuilder.handlePayCallback(callback.activity.context, mIntent);
			} else if (mPayCenterData.getPayType().equals("82")) {
				// 微信支付
				PayCenterData.WXData wXData = mPayCenterData.getwData();
				// Without WeChat data no request is sent.
				if(wXData!=null){
					DDPayCenterActivity activity = callback.activity;
					IWXAPI api = WXAPIFactory.createWXAPI(activity
							, WX_APP_ID);
					api.registerApp(WX_APP_ID);

					PayReq req = new PayReq();
					req.appId = WX_APP_ID;
					req.partnerId = WX_PARTNER_ID;
					req.prepayId =  wXData.trade_token;
					// The nonce is the MD5 digest of a random long's decimal text, so each request
					// carries a fresh value.
					req.nonceStr = com.tencent.mm.algorithm.MD5.getMessageDigest(String.valueOf(new SecureRandom().nextLong()).getBytes());
					// Milliseconds divided down to whole seconds, e.g. 5,999 ms gives "5".
					req.timeStamp = String.valueOf(System.currentTimeMillis()/1000L);
					req.packageValue = "Sign="+wXData.tenpay_sign;
					// The fields are joined with '&' in alphabetical key order, with the app key
					// included, and the SHA-1 hex of that string from DDPayCenterActivity.sha1Hex
					// becomes req.sign.
					req.sign = DDPayCenterActivity.sha1Hex(
							"appid=" + req.appId
					+ "&appkey=" + WX_APP_KEY
					+ "&noncestr=" + req.nonceStr
					+ "&package=" + req.packageValue
					+ "&partnerid=" + req.partnerId
					+ "&prepayid=" + req.prepayId
					+ "&timestamp=" + req.timeStamp
					);
					// Joins the e-book flag, product id and type with ';', e.g. true, 123 and 1
					// give "true;123;1".
					req.extData =
							activity.isEbook+";" +activity.productId +";" + activity.eBookType;
					api.sendReq(req);
				}
			}
		}
	}

}
