/*
 * Builds extras for a content detail page that supports comments, reposts and likes. createExtras
 * logs the click with the query and both subject strings, parses the query, and passes on the
 * click source, the tab to select, the content id and the caller's page id. Keys are renamed on
 * the way.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/** 便签详情可以评论转发赞
 */
public final class ContentDetailController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;

	ContentDetailController(PagerTransferAction transferAction, Context context, String url,
			Context context2, String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;
	}

	@Override
	public Bundle createExtras(String subjectfroms, String subjects, int pageid,
			String index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23757, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, pageid, 7131, query, index, 0, subjectfroms, subjects);
		Map<String, String> map = UrlUtils.parseParams(query);
		Bundle datas = new Bundle();
		datas.putString("click_from",map.get("click_from"));
		// The pageid argument, used for logging above, is also handed to the opened page as
		// sourcepageid.
		datas.putInt("sourcepageid",pageid);
		// For "tabid=2&contentid=99" this gives selectTab "2" and contentId "99"; absent keys
		// become null.
		datas.putString("selectTab", map.get("tabid"));
		datas.putString("contentId", map.get("contentid"));
		return datas;
	}

}
