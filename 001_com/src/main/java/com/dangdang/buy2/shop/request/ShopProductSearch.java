/*
 * Requests one page of a shop's products for a category and sort order, then parses the reply into
 * ShopProductItem objects and paging counters. The constructor stores the query. request() turns
 * it into string parameters and always sends an empty keyword. hanler() reads the "products" array
 * first and then the "page" object. The two are parsed independently, so a reply carrying only one
 * of them still fills that part.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.block.parser.BlockJsonParser;
import com.dangdang.buy2.shop.model.item.ShopProductItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopProductSearch extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Appended to in reply order by parseProducts.
	 */
	public ArrayList<ShopProductItem> products = new ArrayList();
	/**
	 * Paging values echoed back in the reply; they keep their prior values (0 on a new instance)
	 * when the reply has no "page" object.
	 */
	public int total;
	public int pageCount;
	public int pageIndex;
	public int pageSize;
	private String categoryId;
	private String shopId;
	private String sortType;
	/**
	 * Requested page and size as passed in, kept apart from the pageIndex and pageSize fields that
	 * the reply overwrites.
	 */
	private int requestPageNo;
	private int requestPageSize;
	
	public ShopProductSearch(Context context, String shopId, String categoryId, String sortType, int pageIndex, int pageSize) {
		super(context);
		this.categoryId = categoryId;
		this.shopId = shopId;
		this.sortType = sortType;
		this.requestPageNo = pageIndex;
		this.requestPageSize = pageSize;
	}
	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 19700, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("img_size", "h");
		params.put("action", "shop_search");
		params.put("shop_id", this.shopId);
		params.put("category_id", this.categoryId);
		params.put("keyword", "");
		params.put("sort_type", this.sortType);
		// Ints are sent as decimal strings: page 2 with size 20 becomes page_no=2 and
		// page_size=20.
		params.put("page_no", String.valueOf(this.requestPageNo));
		params.put("page_size", String.valueOf(this.requestPageSize));
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 19701, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		JSONArray json_product_info;
		JSONObject json_page;
		if (isNullJSONObject(json)) {
			return;
		}
		json_product_info = json.optJSONArray("products");
		// Product parsing does not end the method; the page block below is read whether or not
		// products were present.
		if (!isNullJSONArray(json_product_info)) {
			parseProducts(json_product_info);
		}

		json_page = json.optJSONObject("page");
		if (isNullJSONObject(json_page)) {
			return;
		}
		// Missing keys inside "page" read as 0 through optInt.
		this.total = json_page.optInt("total");
		this.pageCount = json_page.optInt("pagecount");
		this.pageIndex = json_page.optInt("pageindex");
		this.pageSize = json_page.optInt("pagesize");
	}

	private void parseProducts(JSONArray json_product_info) {
		if (PatchProxy.proxy(new Object[] { json_product_info }, this, changeQuickRedirect, false, 19702, new Class[] { JSONArray.class }, Void.TYPE).isSupported) {
			return;
		}
		int i = 0;
		// Each array slot becomes one ShopProductItem, kept in the same order.
		for (int max = json_product_info.length(); i < max; i++) {
			JSONObject json_products = json_product_info.optJSONObject(i);
			ShopProductItem product = new ShopProductItem();
			product.productId = json_products.optString("product_id");
			product.productName = json_products.optString("product_name");
			product.imageUrl = json_products.optString("image_url");
			product.price = json_products.optString("price");
			product.originalPrice = json_products.optString("original_price");
			product.traceId = json_products.optString("trace_id");
			product.isCatalogProduct = json_products.optInt("is_catalog_product");// 目录商品标识
			// The -1 fallback lets readers tell an absent key apart from an explicit 0.
			product.addCartButtonEnabled = json_products.optInt("add_cart_button_enabled", -1);//是否显示加入购物车按钮，缺省为-1
			product.addCartTips = json_products.optString("add_cart_tips");//商品加入购按钮提示
			product.atmosphereImage180=json_products.optString("atmosphere_image_180x180");
			product.atmosphereImage56=json_products.optString("atmosphere_image_56x56");
			
			JSONArray json_product_tags = json_products.optJSONArray("product_tags");
			// The raw optJSONArray result, which is null when the key is missing, goes straight to
			// BlockJsonParser.parseProductTags, and its result is appended to the item's
			// productTags.
			product.productTags.addAll(BlockJsonParser.parseProductTags(json_product_tags));
			this.products.add(product);
		}
	}
}
