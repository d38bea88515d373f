/*
 * Loads one page of a deserve_products_detail listing filtered by path name, price sort, stock
 * status and category, and parses the reply's detailPage into page metadata plus category and
 * product lists. hanler reads maxPage, coupon and title, then passes the category and product
 * arrays through parseCategories and parseProducts and appends the results to lists that live as
 * long as the request. The getters return those lists directly, so callers see the entries of
 * every reply this instance has handled.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.common.model.BrandModel;
import com.dangdang.model.WorthCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WorthDetailRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * coupon is not a constructor argument; it is filled from the reply.
	 */
	private String pathName, priceSort, stockStatus, categoryId, page, coupon;
	private String title;
	private int maxPage;

	public WorthDetailRequest(Context ctx, String pathName, String priceSort, String stockStatus, String categoryId, String page) {
		super(ctx);
		this.pathName = pathName;
		this.priceSort = priceSort;
		this.stockStatus = stockStatus;
		this.categoryId = categoryId;
		this.page = page;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32020, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("action", "deserve_products_detail");
		params.put("path_name", pathName);
		params.put("price_sort", priceSort);
		params.put("stock_status", stockStatus);
		params.put("category_id", categoryId);
		params.put("page", this.page);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 32021, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		// errorCode is compared as a string: optString turns a numeric 0 into "0", while a missing
		// errorCode gives "" and skips all parsing.
		if ("0".equals(json.optString("errorCode"))) {
			JSONObject detail = json.optJSONObject("detailPage");
			// Without detailPage the metadata and lists keep their earlier values.
			if (JSONObject.NULL.equals(detail)) {
				return;
			}
			// optInt gives 0 when maxPage is missing.
			maxPage = detail.optInt("maxPage");
			coupon = detail.optString("coupon");
			title = detail.optString("title");
			JSONArray categoryArr = detail.optJSONArray("category");
			JSONArray productArr = detail.optJSONArray("product_info");
			List<WorthCategory> categories = parseCategories(categoryArr);
			List<BaseModel> products = parseProducts(productArr);
			// A null or empty parse result adds nothing, so the lists are only ever appended to.
			if (categories != null && categories.size() > 0) {
				this.categories.addAll(categories);
			}
			if (products != null && products.size() > 0) {
				this.products.addAll(products);
			}
		}
	}

	private List<WorthCategory> parseCategories(JSONArray mCategories) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { mCategories }, this, changeQuickRedirect, false, 32022, new Class[] { JSONArray.class }, List.class);
		if (result.isSupported) {
			return (List<WorthCategory>) result.result;
		}
		// A missing category array returns null rather than an empty list.
		if (JSONObject.NULL.equals(mCategories))
			return null;
		List<WorthCategory> categories = new ArrayList<>();
		int size = mCategories.length();
		for (int i = 0; i < size; i++) {
			JSONObject temp_category = mCategories.optJSONObject(i);
			// Entries that are not objects are skipped, so three entries of which one is a string
			// yield two categories.
			if (JSONObject.NULL.equals(temp_category))
				continue;
			WorthCategory category = new WorthCategory();
			category.cid = temp_category.optString("category_id");
			// The reply's path_name becomes the category name, and category_id becomes its cid.
			category.name = temp_category.optString("path_name");
			category.category_path = temp_category.optString("category_path");
			category.count = temp_category.optString("count");
			categories.add(category);
		}
		return categories;
	}

	private List<BaseModel> parseProducts(JSONArray mProducts) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { mProducts }, this, changeQuickRedirect, false, 32023, new Class[] { JSONArray.class }, List.class);
		if (result.isSupported) {
			return (List<BaseModel>) result.result;
		}
		if (JSONObject.NULL.equals(mProducts))
			return null;
		List<BaseModel> products = new ArrayList<>();
		int size = mProducts.length();
		for (int i = 0; i < size; i++) {
			JSONObject temp_product = mProducts.optJSONObject(i);
			if (JSONObject.NULL.equals(temp_product))
				continue;
			// Each product is built as a BrandModel but stored under its BaseModel type; pic maps
			// to imageUrl and product_name to title.
			BrandModel p = new BrandModel();
			p.productId = temp_product.optString("product_id");
			p.title = temp_product.optString("product_name");
			p.price = temp_product.optString("price");
			p.imageUrl = temp_product.optString("pic");
			products.add(p);
		}
		return products;
	}

	/**
	 * Initialized with the field declarations, so the getters never return null.
	 */
	private List<WorthCategory> categories = new ArrayList<>();
	private List<BaseModel> products = new ArrayList<>();

	public final List<BaseModel> getProducts() {
		return products;
	}

	public final List<WorthCategory> getCategories() {
		return categories;
	}

	public final int getMaxPage() {
		return maxPage;
	}

	public final String getCoupon() {
		return coupon;
	}

	public final String getTitle() {
		return title;
	}

}
