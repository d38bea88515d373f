/*
 * Builds the parameters for one product-list request and turns the JSON reply into item objects
 * that the caller reads from the two public lists. The constructor stores a product id string and
 * a flag. request() writes them into the map before ApiRequest.request runs, and hanler() later
 * walks the reply's "data" array. That one flag decides both whether the extra "name" parameter is
 * sent and which list each reply entry lands in, so an instance fills only one of the lists.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.block.parser.BlockJsonParser;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;
import com.dangdang.model.ProductTag;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MixShopProducts extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Filled by hanler only when phoneCommend is false; entries are appended in reply order.
	 */
	public ArrayList<Product2Item> products = new ArrayList();
	public ArrayList<ShopItemInfo> commendProducts = new ArrayList();
	private String productIds;
	private String shopId;
	private boolean phoneCommend;
	
	public MixShopProducts(Context context, String shopId, String productIds, boolean isPhoneCommend) {
		super(context);
		this.productIds = productIds;
		this.shopId = shopId;
		this.phoneCommend = isPhoneCommend;
	}
	@Override
	public final void request(Map<String, String> params) {
		// Robust patch hook: when a patch installed for this method reports isSupported, the
		// patched body has already run and this one is skipped; the same check opens every method
		// below.
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 19697, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "get_mixshop_products");
		params.put("product_ids", this.productIds);
		params.put("img_size", "e");
		// Only the phone-commend variant adds name=phone_commend; otherwise that key is absent
		// from the map.
		if(this.phoneCommend){
			params.put("name", "phone_commend");
		}
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 19698, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// The base handler runs first; parsing below then returns early and leaves both lists
		// unchanged when the reply or its "data" array is flagged empty.
		super.hanler(json);
		JSONArray json_product_info;
		JSONObject json_products;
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
			// Example: with phoneCommend false, a data array of three objects whose second is
			// flagged null yields two Product2Item entries in products and none in
			// commendProducts.
			if(!this.phoneCommend){
				this.products.add(parseOneProductItem(json_products));
			} else{
				ShopItemInfo commendProduct =  BlockJsonParser.parseImageItem(json_products);
				// The parsed item's desc is copied into code, so readers of commendProducts find
				// the same text in both fields.
				commendProduct.code = commendProduct.desc;
				this.commendProducts.add(commendProduct);
			}
		}
	}

	/**
	 * Maps one reply object field by field; under org.json, missing string keys become "" and
	 * missing int keys become 0.
	 */
	private Product2Item parseOneProductItem(JSONObject json) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 19699, new Class[] { JSONObject.class }, Product2Item.class);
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
		
		// Tags are optional: without a usable "product_tags" array the item is returned with no
		// tags added, flagged entries inside the array are skipped, and each kept tag carries only
		// name and type.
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
