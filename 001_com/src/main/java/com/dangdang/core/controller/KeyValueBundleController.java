/*
 * Passes a page id, a recommendation id and all remaining query parameters to the target page.
 * After logging, it parses the query and copies page_id and recopid. It then strips a fixed set of
 * routing and tracking keys and flattens what is left into two parallel string arrays.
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

public final class KeyValueBundleController extends Route {
	public static ChangeQuickRedirect patchRedirect;

	final Context context;

	final String query;

	KeyValueBundleController(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;

	}

	@Override
	public final Bundle createExtras(String actionType, String fromIFID, int key, String fromAndToActivityID) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, key, fromAndToActivityID}, this, patchRedirect, false, 23805, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, key, 4707, query, fromAndToActivityID, 0, actionType, fromIFID);

		Map params = UrlUtils.parseParams(query);
		if (params == null)
			return null;
		Bundle extra = new Bundle();
		// A missing key stores a null string in the Bundle.
		extra.putString("page_id", (String) params.get("page_id"));
		extra.putString("recopid", (String) params.get("recopid"));

		// Removal changes the parsed map itself, so none of these keys can appear in the arrays
		// below.
		params.remove("tab");
		params.remove("v");
		params.remove("page_id");
		params.remove("recopid");
		params.remove("action");
		params.remove("fr");
		params.remove("activity_id");
		params.remove("task_id");
		Set key_set = params.keySet();
		// With nothing left, only page_id and recopid are returned, and keys and values are
		// absent.
		if (key_set.size() <= 0)
			return extra;
		int key_length = key_set.size();
		String[] keys = new String[key_length];
		Iterator iter = key_set.iterator();
		int i = 0;
		while (iter.hasNext()) {
			keys[i] = ((String) iter.next());
			i++;
		}
		// values[j] pairs with keys[j]; for example, color=red&size=M plus stripped keys gives
		// keys [color, size] and values [red, M], in the map's iteration order.
		String[] values = new String[key_length];
		for (int j = 0; j < keys.length; j++)
			values[j] = ((String) params.get(keys[j]));
		extra.putStringArray("keys", keys);
		extra.putStringArray("values", values);
		return extra;
	}

	final PagerTransferAction transferAction;
}
