/*
 * Model for an article entry: parseJson copies the title, picture, portrait, nickname and link
 * from a JSON object into public fields, and optString turns any absent key into an empty string
 * rather than an error.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 文章Item
 */
public final class ArticleItem extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 文章标题
	public String articleTitle;
	// 头像
	public String portrait;
	// 图片
	public String pic;
	// 昵称
	public String nickname;
	@Override
	public final void parseJson(JSONObject jo) {
		// When an installed Robust patch handles this call, isSupported is true and the body below
		// is skipped.
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16559, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		articleTitle = jo.optString("articleTitle");
		pic = jo.optString("pic");
		portrait = jo.optString("portrait");
		nickname = jo.optString("nickname");
		linkUrl = jo.optString("link_url");
	}
}
