/*
 * Shop model: parseJson reads the background image, logo, link, shop id and category id. It stores
 * shop_name in the inherited title field rather than in a field of its own.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ShopItem extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 店铺logo
	public String shopLogo;
	// 商店背景图片
	public String imgUrl;
	// 店铺
	public String shopId;
	// 店铺分类
	public String cateId;
	
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16557, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		imgUrl = jo.optString("img_url");
		shopLogo = jo.optString("shop_logo");
		linkUrl = jo.optString("link_url");
		title = jo.optString("shop_name");
		cateId = jo.optString("cate_id");
		shopId = jo.optString("shop_id");
	}
}
