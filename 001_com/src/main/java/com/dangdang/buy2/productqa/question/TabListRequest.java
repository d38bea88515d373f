/*
 * Fetches the tab definitions for the Q&A screen. request lets the base fill the map, then sets
 * action tab-list. hanler reads response.data.tab_list, and hanlerTabs builds a list of QaTag,
 * each from a title, an index and a red flag.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.buy2.productqa.model.QaTag;
import com.dangdang.request.ApiRequest;

/**
 * Tab列表Request
 */
public final class TabListRequest extends ApiRequest {

	public static ChangeQuickRedirect patchRedirect;

	public TabListRequest(Context context) {
		super(context);
	}

	/**
	 * Stays null until a response carrying a data object is handled, so callers of getTabs must be
	 * ready for null.
	 */
	private List<QaTag> tabs;

	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18319, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		super.request(param);
		param.put("a", "tab-list");
		param.put("c", "question");
	}

	@Override
	public final void hanler(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this, patchRedirect, false, 18320, new Class[] { JSONObject.class }, void.class).isSupported) {
			return;
		}
		super.hanler(jo);
		if (isNullJSONObject(jo)) {
			return;
		}
		JSONObject data = jo.optJSONObject("data");
		if (isNullJSONObject(data)) {
			return;
		}
		JSONArray jArray = data.optJSONArray("tab_list");
		hanlerTabs(jArray);
	}

	/********************************************************************************
	 * 处理tab列表
	 *******************************************************************************/
	private void hanlerTabs(JSONArray jArray) {
		if (PatchProxy.proxy(new Object[] { jArray }, this, patchRedirect, false, 18321, new Class[] { JSONArray.class }, void.class).isSupported) {
			return;
		}
		int size = jArray.length();
		// A new list replaces the old one on each handled response, so tabs do not pile up across
		// calls.
		tabs = new ArrayList<QaTag>();
		for (int i = 0; i < size; i++) {
			JSONObject itemJson = jArray.optJSONObject(i);
			if (isNullJSONObject(itemJson)) {
				continue;
			}
			QaTag tag = new QaTag();
			tag.key = itemJson.optString("title");
			tag.value = itemJson.optString("index");
			// optInt reads red as 0 when it is missing or not numeric.
			tag.type = itemJson.optInt("red");
			tabs.add(tag);
		}
	}

	public final List<QaTag> getTabs() {
		return tabs;
	}

}
