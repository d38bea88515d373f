/*
 * Combines the shop and FZ variants. After logging, it copies cid1 and cid2 when the inherited url
 * contains '=', then sets both isShop and isFZ.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ShopCategoryFzAction extends BaseTransferAction {
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	/**
	 * Holds pageContext for logging, while the other context only reaches the superclass.
	 */
	final Context context;
	final String linkUrl;

	ShopCategoryFzAction(PagerTransferAction action, Context context, String url, Context pageContext, String linkUrl) {
		super(context, url);
		this.action = action;
		this.context = pageContext;
		this.linkUrl = linkUrl;
	}

	@Override
	public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl, logExtend, linkPageId, consLogInfo}, this, changeQuickRedirect, false, 27938, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		AppLogger.logEvent(context, linkPageId, 6948, this.linkUrl, consLogInfo, 0, linkUrl);
		Bundle bundle = new Bundle();
		// For a url ending "?cid1=3&cid2=8" the Bundle holds cid1=3 and cid2=8 with isShop and
		// isFZ true; for a url with no '=', only the two flags are present.
		if (url.contains("=")) {
			Map<String, String> params = SchemeUrlUtils.parseParams(url);
			bundle.putString("cid1", params.get("cid1"));
			bundle.putString("cid2", params.get("cid2"));
		}
		bundle.putBoolean("isShop", true);
		bundle.putBoolean("isFZ", true);
		return bundle;
	}
}
