/*
 * Builds the arguments for the main auction web page. buildBundle logs a fixed event, forms an
 * auction.php address from the host under the "auction" key plus the common parameters, and
 * returns a Bundle with that address, the incoming link and fixed display flags.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/* 拍卖页  */
public final class AuctionTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * Source kept from construction. It is shadowed by the buildBundle argument of the same name.
	 */
	final String source;

	AuctionTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context, String source) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
		this.source = source;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28186,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// Event 6885 takes the stored source before extStr and the caller's source at the end.
		AppLogger.logEvent(context, pageId, 6885, this.source, extStr, 0, source);
		StringBuffer um = new StringBuffer(288);

		String path="/auction.php?";
		um = UrlBuilder.appendHostByKey(um,path,context,"auction");
		// No action parameter is appended, so the address carries only the common parameters after
		// "auction.php?".
		um = UrlBuilder.appendCommonParams(um,context,true);
		
		Bundle b = new Bundle();
		b.putString("url", um.toString());
		b.putString("action_webview", url);
		b.putBoolean("is_show_title",true);
		b.putBoolean("is_auction",true);
		// Same page_id value as the other auction transfers.
		b.putInt("page_id", 1873);
		return b;
	}
}
