/*
 * Sends a stored product id string and shop id, then parses the reply's "data" array into
 * Product2Item objects. request() adds fixed values under the keys "a" and "c" next to the ids.
 * hanler() passes each usable object to parseOneProductItem, which maps prices, images, cart flags
 * and tags.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取商品名字图片价格
 */
public final class TabProductInfo extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Appended in reply order by hanler.
	 */
	public ArrayList<Product2Item> products = new ArrayList();
	private String productIds;
	private String shopId;
	
	public TabProductInfo(Context context, String shopId, String productIds) {
		super(context);
		this.productIds = productIds;
		this.shopId = shopId;
	}
	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 19706, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		// Values go out under these exact keys, mixing camel case ("productIds"), single letters
		// ("a", "c") and snake case ("shop_id"); the id string is passed through unchanged.
		params.put("a", "get-tab-product-info");
		params.put("c", "mix-shop-data");
		params.put("productIds", this.productIds);
		params.put("shop_id", this.shopId);
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 19707, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		JSONArray json_product_info;
		JSONObject json_products;
		// If the reply or its "data" array is flagged empty, parsing ends with products unchanged;
		// null-flagged entries are skipped one at a time.
		if (isNullJSONObject(json)) {
			return;
		}
		json_product_info = json.optJSONArray("data");
		if (isNullJSONArray(json_product_info)) {
			return;
		}
		int i = 0;
		for (int max = json_product_info.length(); i < max; i++) {
			json_products = json_product_info.optJSONObject(i);
			if (isNullJSONObject(json_products)) {
				continue;// 空对象不继续解析
			}
			this.products.add(parseOneProductItem(json_products));
		}
	}

	/**
	 * Absent string fields become "" and absent int flags become 0 through optString and optInt.
	 */
	private Product2Item parseOneProductItem(JSONObject json) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 19708, new Class[] { JSONObject.class }, Product2Item.class);
		if (proxyResult.isSupported) {
			return (Product2Item) proxyResult.result;
		}
		Product2Item product = new Product2Item();
		product.pid = json.optString("pid");
		product.productName = json.optString("product_name");
		product.originalPrice = json.optString("original_price");
		product.salePrice = json.optString("sale_price");
		product.showPriceName = json.optString("show_price_name");
		product.imageUrl = json.optString("image_url");
		product.addCartButtonEnabled = json.optInt("add_cart_button_enabled");// 是否显示加入购物车按钮
		product.addCartTips = json.optString("add_cart_tips");
		product.isCatalogProduct = json.optInt("is_catalog_product");// 是否为目录商品
		product.atmosphereImage180x180 = json.optString("atmosphere_image_180x180");
		product.atmosphereImage56x56 = json.optString("atmosphere_image_56x56");

		// This reply's tag array is read under the camel-case key "productTags"; a snake-case
		// "product_tags" key is not read, and the item is then returned without tags.
		JSONArray tagArray = json.optJSONArray("productTags");
		if (isNullJSONArray(tagArray))
			return product;
		int max = tagArray.length();
		for (int i = 0; i < max; i++) {
			JSONObject tagJson = tagArray.optJSONObject(i);
			if (isNullJSONObject(tagJson)) {
				continue;
			}
			ProductTag tag = new ProductTag();
			tag.name = tagJson.optString("name");
			tag.type = tagJson.optInt("type");
			product.productTags.add(tag);
		}
		return product;
	}
}
