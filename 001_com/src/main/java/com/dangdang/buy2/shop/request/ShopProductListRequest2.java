/*
 * Fetches product details for a shop tab. request sends the product ids and shop id with the
 * get-tab-product-info action. After the parent handling, hanler turns each object in the
 * response's data array into a Product2Item with its tags and appends it to products.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopProductListRequest2 extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String productIds;
	private String shopId;

	public ShopProductListRequest2(Context context, String shopId, String productIds) {
		super(context);
		this.productIds = productIds;
		this.shopId = shopId;
	}

	@Override
	public void request(Map<String, String> map) {
		if (PatchProxy.proxy(new Object[] { map }, this, changeQuickRedirect, false, 23492, new Class[] { Map.class }, Void.TYPE).isSupported)
			return;
		map.put("a", "get-tab-product-info");
		map.put("c", "mix-shop-data");
		map.put("productIds", this.productIds);
		map.put("shop_id", this.shopId);
		super.request(map);
	}

	@Override
	public void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 23493, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
			return;
		super.hanler(json);
		// A missing response or data array leaves products unchanged.
		if (isNullJSONObject(json))
			return;
		JSONArray data = json.optJSONArray("data");
		if (isNullJSONArray(data))
			return;
		int length = data.length();
		for (int i = 0; i < length; i++) {
			JSONObject item = data.optJSONObject(i);
			// Null entries are skipped, so products can end up shorter than data.
			if (isNullJSONObject(item))
				continue;
			// parses a single product entry
			PatchProxyResult result = PatchProxy.proxy(new Object[] { item }, this, changeQuickRedirect, false, 23494, new Class[] { JSONObject.class }, Product2Item.class);
			Product2Item product;
			if (result.isSupported) {
				product = (Product2Item) result.result;
			} else {
				product = new Product2Item();
				// Through optString and optInt, missing string keys become empty strings and
				// missing integer keys become 0.
				product.pid = item.optString("pid");
				product.productName = item.optString("product_name");
				product.originalPrice = item.optString("original_price");
				product.salePrice = item.optString("sale_price");
				product.showPriceName = item.optString("show_price_name");
				product.imageUrl = item.optString("image_url");
				product.addCartButtonEnabled = item.optInt("add_cart_button_enabled");
				product.addCartTips = item.optString("add_cart_tips");
				product.isCatalogProduct = item.optInt("is_catalog_product");
				product.atmosphereImage180x180 = item.optString("atmosphere_image_180x180");
				product.atmosphereImage56x56 = item.optString("atmosphere_image_56x56");
				JSONArray tags = item.optJSONArray("productTags");
				if (!isNullJSONArray(tags)) {
					int tagCount = tags.length();
					for (int j = 0; j < tagCount; j++) {
						JSONObject tagJson = tags.optJSONObject(j);
						// Only non-null tag objects become ProductTag entries, kept in JSON order.
						if (!isNullJSONObject(tagJson)) {
							ProductTag tag = new ProductTag();
							tag.name = tagJson.optString("name");
							tag.type = tagJson.optInt("type");
							product.productTags.add(tag);
						}
					}
				}
			}
			// Appended without clearing, so parsing twice on the same request adds to the earlier
			// results.
			products.add(product);
		}
	}

	/**
	 * Filled by hanler; empty until a response has been parsed.
	 */
	public ArrayList<Product2Item> products = new ArrayList();
}
