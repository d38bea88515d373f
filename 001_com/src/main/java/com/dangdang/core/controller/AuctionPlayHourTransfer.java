/*
 * Builds the arguments for the auction play-hour web page. buildBundle logs a fixed event, then
 * composes an auction.php address from three parts: the host found under the
 * "auction_get_play_hour" key, the common parameters and the play-hour action. It returns a Bundle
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

/* 拍卖 - play hour  */
public final class AuctionPlayHourTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * Source saved at construction. Inside buildBundle the parameter named source shadows it, so
	 * this.source is used explicitly.
	 */
	final String source;

	AuctionPlayHourTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context, String source) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
		this.source = source;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28189,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// Event 6885 is logged with the stored source and, last, the source passed by the caller.
		AppLogger.logEvent(context, pageId, 6885, this.source, extStr, 0, source);

		// Initial capacity 288. The buffer returned by each helper is carried into the next call.
		StringBuffer um = new StringBuffer(288);

		String path="/auction.php?";
		// The host is looked up under the play-hour action name rather than the plain "auction"
		// key.
		um = UrlBuilder.appendHostByKey(um,path,context,"auction_get_play_hour");
		um = UrlBuilder.appendCommonParams(um,context,true);
		um = UrlBuilder.appendParam(um,"action=auction_get_play_hour");
		Bundle b = new Bundle();
		b.putString("url", um.toString());
		// The triggering link is passed on next to the built address.
		b.putString("action_webview", url);
		b.putBoolean("is_show_title",true);
		b.putBoolean("is_auction",true);
		b.putInt("page_id", 1873);
		
		return b;
	}
}
