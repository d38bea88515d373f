/*
 * Subtitle model that stores subtitle_text in the inherited title field. It also keeps the link,
 * the dd_src image URL and the subtitle_color string exactly as given, with no colour parsing
 * here.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 标题的模型类
 */
public final class Subtitle extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 副标题颜色
	public String subtitleColor;
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16541, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		title = jo.optString("subtitle_text");
		linkUrl = jo.optString("link_url");
		subtitleColor = jo.optString("subtitle_color");
		imageUrl = jo.optString("dd_src");
	}
}
