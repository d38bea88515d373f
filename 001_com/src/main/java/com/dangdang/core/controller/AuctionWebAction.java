/*
 * Builds the Bundle for opening an auction-flagged web view. The address is made of the page
 * context's domain, a fixed script path and the shared common parameters. The inherited url
 * travels separately under action_webview.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AuctionWebAction extends BaseTransferAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	/**
	 * Set from pageContext, not from the context passed to the superclass, and both the domain and
	 * the common parameters come from it.
	 */
	final Context context;

	AuctionWebAction(PagerTransferAction action, Context context, String url, Context pageContext) {
		super(context, url);
		this.action = action;
		this.context = pageContext;
	}

	@Override
	public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl, logExtend, linkPageId, consLogInfo}, this, changeQuickRedirect, false, 27944, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// All four parameters are ignored and no event is logged here; 288 is only the starting
		// buffer capacity, so longer addresses still grow.
		StringBuffer temp = new StringBuffer(288).append(StringUtils.getDomain(context)).append("19e.php?");
		temp = UrlBuilder.appendCommonParams(temp, context, false);
		Bundle bundle = new Bundle();
		bundle.putString("url", temp.toString());
		bundle.putString("action_webview", url);
		bundle.putBoolean("is_show_title", true);
		bundle.putBoolean("is_auction", true);
		return bundle;
	}
}
