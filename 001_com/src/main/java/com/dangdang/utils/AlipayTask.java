/*
 * Runs one Alipay payment synchronously off the UI thread and broadcasts the raw result string as
 * action auction_pay, limited to this app's package, then clears the owner's activity and context
 * references.
 */
package com.dangdang.utils;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlipayTask implements Runnable {

	final WxPayHelper owner;
	public static ChangeQuickRedirect quickRedirect;
	final String payInfo;
	
	AlipayTask(WxPayHelper wxPayHelper,String payInfoStr)
	{
		this.owner = wxPayHelper;
		this.payInfo = payInfoStr;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33565, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// 同步调用支付方法
		PayTask alipay = new PayTask(owner.activity);
		// Blocks until the payment flow returns; the true argument asks the SDK to show its
		// loading UI.
		String result = alipay.pay(payInfo, true);
		
		Intent intent = new Intent("auction_pay");
		intent.setPackage(owner.appContext.getPackageName());
		intent.putExtra("isSuccess", result);
		owner.activity.sendBroadcast(intent);
		owner.activity = null;
		owner.appContext = null;
	}

}
