/*
 * Fetches a product list for the discovery feed. The caller passes a parameter map to request,
 * which tags it with the controller and action names. The base class later hands the JSON reply to
 * hanler, which turns each object in the data array into a ProductBook. getProducts then exposes
 * that list. As in the other request classes here, each method first offers the call to PatchProxy
 * and runs its own body only when no redirect applies.
 */
package com.dangdang.discovery.request;

import android.content.Context;

import com.dangdang.discovery.model.ProductBook;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐商品信息
 */
public final class FeedProductRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Stays null until a response with a non-empty data array arrives.
	 */
	private List<ProductBook> products;

	// -------------------------------------- 方法 --------------------------------------------

	public FeedProductRequest(Context context) {
		super(context);
	}

	public void request(Map<String, String> params) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 25771, new Class[]{Map.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 25771, new Class[]{Map.class}, Void.TYPE);
		} else {
			super.request(params);
			// These entries are written after the base class has seen the map.
			params.put("c", "faxian");
			params.put("a", "feed-product-list");
		}
	}

	public void hanler(JSONObject jo_result) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{jo_result}, this, patchRedirect, false, 25772, new Class[]{JSONObject.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{jo_result}, this, patchRedirect, false, 25772, new Class[]{JSONObject.class}, Void.TYPE);
		} else {
			super.hanler(jo_result);
			JSONArray jsonArray = jo_result.optJSONArray("data");
			if (jsonArray != null && jsonArray.length() > 0) {
				// A fresh list is built for each response, so results never pile up across calls;
				// an empty or missing data array leaves the previous list, or null, in place.
				products = new ArrayList<ProductBook>();
				int length = jsonArray.length();
				for (int i = 0; i < length; i++) {
					JSONObject js = jsonArray.optJSONObject(i);
					// Entries that are not JSON objects come back from optJSONObject as null and
					// are skipped, so the list can be shorter than the array.
					if (js == null || JSONObject.NULL.equals(js)) {
						continue;
					}
					ProductBook product = new ProductBook();
					product.product_id = js.optString("product_id");
					product.product_name = js.optString("product_name");
					product.imgUrl = js.optString("img_url");
					products.add(product);
				}
			}
		}
	}

	public List<ProductBook> getProducts() {
		return products;
	}
}
