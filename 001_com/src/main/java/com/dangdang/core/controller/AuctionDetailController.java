/*
 * Turns an auction-style discovery detail route into extras for a web view. createExtras logs the
 * click, then builds a detail URL from the host selected by the "auction" key, the common
 * parameters and the id taken from the parsed query. That URL goes into the Bundle with the
 * original route url, fixed page id and view flags, and the same id is repeated in current_id.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 发现内容页面
 *
 */
public final class AuctionDetailController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;

	AuctionDetailController(PagerTransferAction transferAction, Context context, String url, Context context2,
			String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;
	}

	@Override
	public Bundle createExtras(String subjectfroms, String subjects, int pageid,
			String index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23758, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEvent(context, pageid, 6956, url, index, 0,subjectfroms);

		// The capacity of 288 only presizes the buffer; each UrlBuilder helper returns the buffer
		// to keep appending to.
		StringBuffer host = new StringBuffer(288);
		host = UrlBuilder.appendHostByKey(
				host, "/faxian_detail.php?", context, "auction");
		host = UrlBuilder.appendCommonParams(host, context, true);
		Map<String, String> map = UrlUtils.parseParams(query);
		// A query of "id=42" appends "id=42" here and yields current_id "faxiandetailid=42" below;
		// a missing id is concatenated as the text "null".
		host = UrlBuilder.appendParam(host, "id=" + map.get("id"));
		Bundle extras = new Bundle();
		extras.putString("url", host.toString());
		extras.putString("action_webview", url);
		extras.putBoolean("is_show_title", true);
		extras.putBoolean("is_auction", true);
		extras.putInt("page_id", 1913);
		extras.putString("current_id", "faxiandetailid="+map.get("id"));

		return extras;
	}

}
