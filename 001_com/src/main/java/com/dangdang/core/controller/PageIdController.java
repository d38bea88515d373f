/*
 * Resolves a navigation route that names its target by a page_id query parameter. createExtras
 * logs the click, parses the query and returns a Bundle holding that page_id as a string, or null
 * when parsing yields no map.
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

/** 页面导航 <br/>
* 本类描述：按 page_id 参数跳转至对应页面<br/>
 */
public final class PageIdController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;

	PageIdController(PagerTransferAction transferAction, Context context, String url,
			Context context2, String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;
	}

	@Override
	public Bundle createExtras(String subjectfroms, String subjects,
			int pageid, String index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23751, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEvent(context, pageid, 6951,
				url, index, 0, subjectfroms);
		Map<String, String> map = UrlUtils.parseParams(query);
		// With no parsed map, null is returned instead of an empty Bundle.
		if (map != null) {
			// The value is passed through unconverted; "page_id=3" stores the string "3", and an
			// absent key stores null.
			String pageId = map.get("page_id"); 
			Bundle datas = new Bundle();
			datas.putString("page_id", pageId);
			return datas;
		}
		return null;
	}

}
