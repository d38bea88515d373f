/*
 * Parses a category entry and its second-level categories: the group's own name, link and
 * category_point are read first, then each object in the content array becomes a BadgeItem that
 * takes on the group's type, point, more-link and extra URL. Those values are copied at the moment
 * of parsing, so type, moreLinkUrl and extraUrl must be set on the group before parseJson runs.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryGroup extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 二级分类
	public List<BadgeItem> categories;
	// 二级分类标识
	public String categoryPoint;

	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16544, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		title = jo.optString("category_name");
		linkUrl = jo.optString("link_url");
		categoryPoint = jo.optString("category_point");
		JSONArray ja = jo.optJSONArray("content");
		if (PatchProxy.proxy(new Object[]{ja}, this, changeQuickRedirect, false, 16545, new Class[]{JSONArray.class}, void.class).isSupported) {
			return;
		}
		// A missing or empty content array leaves categories null, not an empty list.
		if (ja == null || ja.length() == 0) {
			return;
		}
		categories = new ArrayList<BadgeItem>();
		int len = ja.length();
		JSONObject jo1 = null;
		for (int i = 0; i < len; i++) {
			jo1 = ja.optJSONObject(i);
			// optJSONObject gives null for an entry that is not an object, and
			// JSONObject.NULL.equals(null) is true, so such entries are skipped.
			if (JSONObject.NULL.equals(jo1)) {
				continue;
			}
			BadgeItem item = new BadgeItem();
			item.title = jo1.optString("second_category_name");
			item.linkUrl = jo1.optString("second_link_url");
			item.hot = "1".equals(jo1.optString("is_hot"));
			item.type = type;
			item.label = categoryPoint;
			item.moreLinkUrl = moreLinkUrl;
			item.extraUrl = extraUrl;
			categories.add(item);
		}
	}
}
