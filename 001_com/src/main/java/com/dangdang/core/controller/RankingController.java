/*
 * Builds extras for the ranking home page. createExtras logs the click with the query and both
 * subject strings, then copies category path, list name and time region, each with its display
 * text, from the parsed query into a new Bundle. If parsing yields no map it returns null, where
 * the children's ranking route still returns a Bundle and also passes a price region.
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

/** 榜单 <br/>
* 本类描述：显示榜单首页<br/>
 */
public final class RankingController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;

	RankingController(PagerTransferAction transferAction, Context context, String url,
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
				patchRedirect, false, 23754, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, pageid, 6520,query, index, 0,subjectfroms, subjects);

		// datas stays null on the no-map path, so callers get null rather than an empty Bundle.
		Bundle datas = null;
		Map<String, String> maps = UrlUtils.parseParams(query);
		// Only here is a Bundle created; filter keys missing from the query are stored as null.
		if (maps != null) {
			datas = new Bundle();
			datas.putString("cat_path", maps.get("cat_path"));
			datas.putString("bang_name", maps.get("bang_name"));
			datas.putString("bang_name_text", maps.get("bang_name_text"));
			datas.putString("cat_path_text", maps.get("cat_path_text"));
			datas.putString("time_region_text", maps.get("time_region_text"));
			datas.putString("time_region", maps.get("time_region"));
			return datas;
		}
		return null;
	}
}
