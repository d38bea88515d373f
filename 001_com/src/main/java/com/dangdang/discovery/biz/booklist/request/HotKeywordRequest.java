/*
 * Sends the book-list-hotkeyword action and appends each string in data.hotKeywords to the public
 * hotKeywords list. Parsing stops without change when the response, data or the array is missing
 * or empty.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取热搜词
 */
public final class HotKeywordRequest extends ApiRequest2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * hanler appends to this list and never clears it, so handling a second response on the same
	 * instance adds to the earlier keywords.
	 */
	public List<String> hotKeywords = new ArrayList<String>();

	public HotKeywordRequest(Context context) {
		super(context);
	}

	@Override
	public final void request(Map<String, String> params) {
		// 热修复补丁已处理时直接返回
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 30679, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("c", "faxian");
		params.put("a", "book-list-hotkeyword");
	}

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 30680, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);

		if (JSONObject.NULL.equals(response)) {
			return;
		}
		JSONObject data = response.optJSONObject("data");
		if (JSONObject.NULL.equals(data)) {
			return;
		}
		
		JSONArray hotKeywordsArray = data.optJSONArray("hotKeywords");
		if (JSONObject.NULL.equals(hotKeywordsArray) || hotKeywordsArray.length() == 0) {
			return;
		}
		for (int i = 0; i < hotKeywordsArray.length(); i++) {
			// optString converts a non-string element to its string form, so ["a", 3] adds "a" and
			// "3".
			String key = hotKeywordsArray.optString(i);
			hotKeywords.add(key);
		}
	}
}
