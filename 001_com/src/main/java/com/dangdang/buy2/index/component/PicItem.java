/*
 * Picture model that reads pic_url into picUrl and pic_link into the inherited linkUrl. Note that
 * the link key differs from the link_url used by most of the sibling models.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 图片的模型类
 */
public final class PicItem extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 图片URL
	public String picUrl;
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16542, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		picUrl = jo.optString("pic_url");
		linkUrl = jo.optString("pic_link");
	}
}
