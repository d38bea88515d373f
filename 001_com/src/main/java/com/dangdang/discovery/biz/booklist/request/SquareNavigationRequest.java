/*
 * Loads navigation tabs: request() asks for book-list-navigation-head with isNew=1. hanler() fills
 * the public navigations list from data.tabList and sets searchText from the top-level search
 * object's showText. The search text is read before data is checked, so it is set even when data
 * or tabList is absent.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.discovery.biz.booklist.model.SquareNavigation;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SquareNavigationRequest extends ApiRequest2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	public List<SquareNavigation> navigations = new ArrayList<SquareNavigation>();
	/**
	 * Null until a response carries a search object. A missing showText inside that object gives
	 * "".
	 */
	public String searchText = null;

	public SquareNavigationRequest(Context context) {
		super(context);
	}

	@Override
	public final void request(Map<String, String> params) {
		// 热修复补丁已处理时直接返回
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 30681, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		
		params.put("c", "faxian");
		params.put("a", "book-list-navigation-head");
		params.put("isNew", "1");
	}

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 30682, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);

		if (JSONObject.NULL.equals(response)) {
			return;
		}
		JSONObject searchObject = response.optJSONObject("search");
		if (!JSONObject.NULL.equals(searchObject)) {
			searchText = searchObject.optString("showText");
		}
		JSONObject data = response.optJSONObject("data");
		if (JSONObject.NULL.equals(data)) {
			return;
		}
		
		JSONArray tabList = data.optJSONArray("tabList");
		if (JSONObject.NULL.equals(tabList) || tabList.length() == 0) {
			return;
		}
		for (int i = 0; i < tabList.length(); i++) {
			JSONObject obj = tabList.optJSONObject(i);
			SquareNavigation navigation = new SquareNavigation();
			navigation.name = obj.optString("name");
			navigation.type = obj.optString("type");
			// Every parsed tab starts with isShowUnderline false. navigations is only appended to,
			// so a repeat response on the same instance adds a second set of tabs.
			navigation.isShowUnderline = false;
			navigations.add(navigation);
		}
	}
}
