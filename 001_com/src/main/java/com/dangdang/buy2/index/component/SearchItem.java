/*
 * Search-hint model: parseJson copies the title, picture, category path and search keyword from
 * JSON keys and reads no link. The category path key is spelled catepath, unlike the cate_path
 * read by TabInfo.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 关注区域，捕捉关键词用于搜索栏的搜索
 */
public final class SearchItem extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 标题下面的图片
	public String pic;
	// 搜索用的关键词
	public String searchKeyword;
	// 点击关键词进入产品列表的源
	public String catePath;
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16560, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		title = jo.optString("title");
		pic = jo.optString("pic");
		catePath = jo.optString("catepath");
		searchKeyword = jo.optString("search_keyword");
	}
}
