/*
 * Image hyperlink model: parseJson reads the picture from pic and the target from link into the
 * inherited linkUrl. The link key is shorter than the link_url or pic_link keys read by the
 * sibling models.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**		
 * 图片超链接组件的模型类
 */
public final class PicLink extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 组件图片
	public String pic;
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16538, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		pic = jo.optString("pic");
		linkUrl = jo.optString("link");
	}
}
