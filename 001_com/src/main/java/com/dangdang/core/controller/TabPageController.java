/*
 * Opens one of the bottom-menu tabs of the main page from a route. createExtras logs the click,
 * puts default fromopen and index values in the Bundle, and converts the one-based tab parameter
 * to a zero-based int. It passes v, page_id and reco as strings, drops those keys plus tab and
 * action from the parsed map, and forwards every other parameter as two parallel string arrays,
 * keys and values.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 跳转至某个one页面的tab页（底部菜单）
 */
public final class TabPageController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String query;

	TabPageController(PagerTransferAction transferAction, Context context, String url, Context context2, String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;
	}

	@Override
	public Bundle createExtras(String subjectfroms, String subjects, int pageid, String index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23752, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEvent(context, pageid, 4407, url, index, 0, subjectfroms);
		// Write position shared by the keys and values arrays, so each value lands at its key's
		// index.
		int index2 = 0;

		Bundle datas = new Bundle();
		datas.putInt("fromopen", 0);
		datas.putString("index", "0");
		Map<String, String> map = UrlUtils.parseParams(query);
		String v = map.get("v");
		String page_id = map.get("page_id");
		String preview = map.get("preview");
		String tab = map.get("tab");
		String reco = map.get("reco");
		// A missing or non-numeric tab makes parseInt throw; the exception is swallowed and no tab
		// entry is written. "tab=3" stores 2.
		try {
			// tab 参数从 1 开始，bundle 中从 0 开始
			int tabbar = Integer.parseInt(tab) - 1;
			datas.putInt("tab", tabbar);
		} catch (Exception e) {
		}
		datas.putString("v", v);
		datas.putString("page_id", page_id);
		datas.putString("reco", reco);

		// These removals edit the parsed map itself, so only parameters not already handled reach
		// the arrays; action is dropped without being copied.
		map.remove("tab");
		map.remove("v");
		map.remove("page_id");
		map.remove("action");
		map.remove("reco");
		Set<String> set = map.keySet();
		// The arrays are written only when parameters remain. "tab=1&v=2&foo=a&bar=b" leaves foo
		// and bar, stored in the map's iteration order with a and b at matching indexes.
		if (set != null && set.size() > 0) {
			String[] keys = new String[set.size()];
			String[] values = new String[keys.length];
			Iterator<String> it = set.iterator();
			while (it.hasNext()) {
				keys[index2] = it.next();
				values[index2] = map.get(keys[index2]);
				index2++;
			}
			datas.putStringArray("keys", keys);
			datas.putStringArray("values", values);
		}

		return datas;

	}

}
