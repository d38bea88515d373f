/*
 * Holds one second-level component image: parseJson reads img_url into imgUrl and dd_src into the
 * inherited imageUrl as two separate values, and also reads the link and the component_type string
 * that marks which component the image belongs to.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 二级组件的模型类
 */
public final class ComponentImage extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 组件图片
	public String imgUrl;
	// 图片对应的组件类型
	public String componentType;

	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16535, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		imgUrl = jo.optString("img_url");
		linkUrl = jo.optString("link_url");
		imageUrl = jo.optString("dd_src");
		componentType = jo.optString("component_type");
	}
}
