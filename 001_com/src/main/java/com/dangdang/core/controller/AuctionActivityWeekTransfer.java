/*
 * Builds the arguments for the auction week-activity web page. buildBundle logs a fixed event,
 * then builds an auction.php address from three parts: the host found under the
 * "auction_get_activity_week" key, the common parameters and the week action. It returns a Bundle
 * with that address, the incoming link and fixed display flags.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/* 拍卖 - activity week  */
public final class AuctionActivityWeekTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * Constructor-time source. It is distinct from the buildBundle parameter of the same name,
	 * which hides it inside that method.
	 */
	final String source;

	AuctionActivityWeekTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context, String source) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
		this.source = source;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28190,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// Event 6885 records both sources: the stored one before extStr, the caller's at the end.
		AppLogger.logEvent(context, pageId, 6885, this.source, extStr, 0, source);

		// Each UrlBuilder call's return value replaces the buffer, so every later append builds on
		// the previous result.
		StringBuffer um = new StringBuffer(288);

		String path="/auction.php?";
		// The host key here is the week action name, not the plain "auction" key used by the day
		// page.
		um = UrlBuilder.appendHostByKey(um,path,context,"auction_get_activity_week");
		um = UrlBuilder.appendCommonParams(um,context,true);
		um = UrlBuilder.appendParam(um,"action=auction_get_activity_week");
		Bundle b = new Bundle();
		b.putString("url", um.toString());
		// The web page also receives the raw link that triggered this transfer.
		b.putString("action_webview", url);
		b.putBoolean("is_show_title",true);
		b.putBoolean("is_auction",true);
		b.putInt("page_id", 1873);
		
		return b;
	}
}
