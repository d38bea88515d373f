/*
 * Second-level category image: parseJson reads the image URL, link and sort_num. sort_num goes
 * through optInt, so a missing or non-numeric value becomes 0.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 *  分类模块的二级图片组件	
 */
public final class SortedImage extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 图片url
	public String imgUrl;
	// 分类时的排序
	public int sortNum;
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16537, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		imgUrl = jo.optString("img_url");
		linkUrl = jo.optString("link_url");
		sortNum = jo.optInt("sort_num");
	}
}
