/*
 * Builds the order-detail arguments. buildBundle logs event 4070 and reads the order id as the
 * text after the first "=" in the link, up to any "&". It always returns a Bundle, which holds
 * orderId only when one was found.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/* 订单详情 */
public final class OrderDetailTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * Source from construction. It is logged ahead of extStr, while the source argument is logged
	 * last.
	 */
	final String source;

	OrderDetailTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context, String source) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
		this.source = source;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28181,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		AppLogger.logEvent(context, pageId, 4070, this.source, extStr, 0, source);
		String orderId = "";
		if (!TextUtils.isEmpty(url)) {
			String[] sArray = url.split("=");
			if (sArray.length > 1) {
				orderId = sArray[1].indexOf('&') >= 0 ? sArray[1].substring(0, sArray[1].indexOf('&')) : sArray[1];
			}
		}
		
		Bundle bundle = new Bundle();
		// An unparsed link still yields a non-null, empty Bundle.
		if(!TextUtils.isEmpty(orderId)){
			bundle.putString("orderId", orderId);
		}
		return bundle;
	}
}
