/*
 * Product model that copies the id, sale and original prices, image, link, name and dd_src as
 * strings from JSON. The prices stay strings and are never parsed as numbers.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 *  商品组件
 */
public final class ProductDetail extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 商品编号
	public String productId;
	// 售价
	public String salePrice;
	// 原始价格 
	public String originPrice;
	// 图片 url
	public String imgUrl;
	// 商品名称
	public String productName;
	// 当前商品是否有库存
	public boolean hasStock = false;

	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16561, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		// hasStock is not read from JSON, so it stays false after parsing. imgUrl (from img_url)
		// and imageUrl (from dd_src) are separate fields filled from different keys.
		productId = jo.optString("product_id");
		salePrice = jo.optString("sale_price");
		originPrice = jo.optString("origin_price");
		imgUrl = jo.optString("img_url");
		linkUrl = jo.optString("link_url");
		productName = jo.optString("product_name");
		imageUrl = jo.optString("dd_src");
	}
}
