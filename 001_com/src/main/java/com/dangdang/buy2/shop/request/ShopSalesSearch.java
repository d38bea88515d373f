/*
 * Fetches a shop's products sorted by sales, ten per request, and parses each reply object into a
 * SearchProductItem. request() fixes the action, sort and page size around the stored shop id.
 * hanler() rebuilds the products list from the reply's "products" array, using parseOneProductItem
 * to map each object and its tags. Because the list is cleared for each non-null reply, it holds
 * only the latest response.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.model.ProductTag;
import com.dangdang.buy2.shop.model.search.SearchProductItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopSalesSearch extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Replaced on each non-null reply; stays empty when that reply lacks a usable products array.
	 */
	public ArrayList<SearchProductItem> products = new ArrayList();
	private String shopId;
	
	public ShopSalesSearch(Context context, String shopId) {
		super(context);
		this.shopId = shopId;
	}
	
	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 19703, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "shop_search");
		params.put("shop_id", this.shopId);
		params.put("img_size", "e");
		
		// No page_no is sent, so only the sort and the fixed size of 10 shape the result.
		params.put("sort_type", "sale");
		params.put("page_size", "10");
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 19704, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		JSONArray json_product_info;
		// A reply flagged null returns before the clear below, so the previous list survives it.
		if (isNullJSONObject(json)) {
			return;
		}

		// Clearing happens before the array check, so a reply without products empties the list: a
		// previous 10 items become 0.
		this.products.clear();
		json_product_info = json.optJSONArray("products");
		if (isNullJSONArray(json_product_info)) {
			return;
		}
		
		int i = 0;
		// Null-flagged slots are skipped, so the list can be shorter than the array: 10 slots with
		// one null give 9 items.
		for (int max = json_product_info.length(); i < max; i++) {
			JSONObject json_products = json_product_info.optJSONObject(i);
			if (isNullJSONObject(json_products)) {
				continue;// 空对象不继续解析
			}
			this.products.add(parseOneProductItem(json_products));
		}
	}

	/**
	 * Copies fields one by one, keeping most as strings even when they look numeric, such as
	 * stock, score and price; absent string keys become "" and the two int flags fall back to 0.
	 */
	private SearchProductItem parseOneProductItem(JSONObject json) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 19705, new Class[] { JSONObject.class }, SearchProductItem.class);
		if (proxyResult.isSupported) {
			return (SearchProductItem) proxyResult.result;
		}
		SearchProductItem product = new SearchProductItem();
		product.traceId = json.optString("trace_id");
		product.productId = json.optString("product_id");
		product.stock = json.optString("stock");
		product.totalReviewCount = json.optString("total_review_count");
		product.score = json.optString("score");
		product.productName = json.optString("product_name");
		product.promotype = json.optString("promotype");
		product.shopId = json.optString("shop_id");
		product.price = json.optString("price");
		product.imageUrl = json.optString("image_url");
		product.imageVersion = json.optString("image_version");
		product.imageUrl = json.optString("image_url");
		product.exclusiveReducedPrice = json.optString("exclusive_reduced_price");
		product.labelType = json.optString("label_type");
		product.labelTypeId = json.optString("label_type_id");
		product.isCatalogProduct = json.optInt("is_catalog_product");// 目录商品标识
		product.addCartButtonEnabled = json.optInt("add_cart_button_enabled");//是否显示加入购物车按钮
		product.atmosphereImage180x180=json.optString("atmosphere_image_180x180");
		product.atmosphereImage56x56=json.optString("atmosphere_image_56x56");

		// The tag array is optional; when it is absent or flagged null the item is returned with
		// no tags added, and each kept tag carries only name and type.
		JSONArray tagArray = json.optJSONArray("product_tags");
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
