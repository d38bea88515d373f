/*
 * Builds the coupon page arguments. buildBundle logs event 6830, always stores the page id, and
 * adds coupon_serial_num when the link holds a value after its first "=". The value is cut at the
 * first "&".
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/* 优惠券 */
public final class CouponTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * Source saved at construction and logged before extStr; the caller's source is logged last.
	 */
	final String source;

	CouponTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context, String source) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
		this.source = source;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28182,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		AppLogger.logEvent(context, pageId, 6830, this.source, extStr, 0, source);
		Bundle b = new Bundle();
		// page_id is present even when no serial number can be read.
		b.putInt("page_id", pageId);
		if (!TextUtils.isEmpty(url)) {
			String[] sArray = url.split("=");
			// A link with no "=" gives one piece, so the coupon key is simply left out.
			if (sArray.length > 1) {
				b.putString("coupon_serial_num", sArray[1].split("&", -1)[0]);
			}
		}
		return b;
	}
}
