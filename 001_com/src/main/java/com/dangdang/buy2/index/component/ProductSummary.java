/*
 * Compact product model that ProductGroup builds for each product_list entry. The link, name,
 * image, price and original price are all copied as strings.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

// 商品简介 ，包含：商品图片 + 名称 + 价格
public class ProductSummary extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String productName;
	public String imgUrl;
	public String price;
	public String originalPrice;

	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16558, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		// The link goes into the inherited linkUrl, not into a field of this class.
		linkUrl = jo.optString("link_url");
		productName = jo.optString("product_name");
		imgUrl = jo.optString("img_url");
		price = jo.optString("price");
		originalPrice = jo.optString("original_price");
	}
}
