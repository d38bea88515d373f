/*
 * Second-level product model with six fields: id, name, image, original price, price and trace
 * tag. Each one is copied as a string from its own snake_case key, so a missing key gives an empty
 * string, never null.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**		
 * 二级组件商品类型	
 */
public final class ProductItem2 extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;
	// 商品 id
	public String productId;
	//商品名字
	public String name;
	// 商品图片
	public String imgUrl;
	// 原始价格
	public String originalPrice;
	// 当当价格
	public String ddPrice;
	// 商品追踪标识
	public String itemTrace;
	
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16536, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		productId = jo.optString("product_id");
		name = jo.optString("name");
		imgUrl = jo.optString("img_url");
		originalPrice = jo.optString("original_price");
		// The price key is ddprice, without an underscore, unlike original_price.
		ddPrice = jo.optString("ddprice");
		itemTrace = jo.optString("item_trace");
	}
}
