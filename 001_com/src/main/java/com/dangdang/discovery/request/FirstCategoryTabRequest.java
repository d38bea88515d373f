/*
 * Requests the first-level category tabs and stores them in two parallel forms. request sets the
 * controller and action before handing the map to the base class. hanler reads the items array of
 * a successful reply into FirstCategoryTabName objects in categories, and copies each name into
 * names at the same index. Callers can then use names directly as tab labels.
 */
package com.dangdang.discovery.request;

import android.content.Context;

import com.dangdang.discovery.model.FirstCategoryTabName;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一级分类TAB名称列表请求
 */
public final class FirstCategoryTabRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Rebuilt on each successful response, with one slot per entry in items.
	 */
	public String[] names;

	/**
	 * Created once with the instance and only ever appended to, so a second response adds its tabs
	 * after the first set.
	 */
	public List<FirstCategoryTabName> categories = new ArrayList<FirstCategoryTabName>();

	public FirstCategoryTabRequest(Context context) {
		super(context);
	}

	public void request(Map<String, String> params) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 25765, new Class[]{Map.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 25765, new Class[]{Map.class}, Void.TYPE);
		} else {
			params.put("c", "recommend");
			params.put("a", "first-category-tab-of-baby");
			super.request(params);
		}
	}

	@Override
	public void hanler(JSONObject jo_result) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{jo_result}, this, patchRedirect, false, 25766, new Class[]{JSONObject.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{jo_result}, this, patchRedirect, false, 25766, new Class[]{JSONObject.class}, Void.TYPE);
			return;
		}
		super.hanler(jo_result);
		// optInt returns 0 when errorCode is absent, so a reply without that key is treated as
		// success.
		if (jo_result.optInt("errorCode") == 0) {
			JSONArray jsonArray = jo_result.optJSONArray("items");
			// JSONObject.NULL.equals is true for a null reference as well, so this covers a
			// missing items key too.
			if (JSONObject.NULL.equals(jsonArray) || jsonArray.length() == 0) {
				return;
			}
			int length = jsonArray.length();
			names = new String[length];
			for (int i = 0; i < length; i++) {
				JSONObject js = jsonArray.optJSONObject(i);
				FirstCategoryTabName tabName = new FirstCategoryTabName();
				tabName.category_name = js.optString("category_name");
				// The numeric tag is kept as a string; a missing tag gives "0".
				tabName.category_tag = js.optInt("category_tag") + "";
				categories.add(tabName);
				names[i] = tabName.category_name;
			}
		}
	}
}
