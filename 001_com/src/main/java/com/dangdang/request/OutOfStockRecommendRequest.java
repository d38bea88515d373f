/*
 * Asks for products recommended in place of one out-of-stock product and turns the reply's items
 * into BaseProductInfo entries. request always asks for page 0 with 20 items at image size "h".
 * hanler replaces requestId with the one in the reply and stamps it, together with the fixed
 * sourceLabel, on each product. Products are appended to productList, so a second reply adds to
 * the first.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OutOfStockRecommendRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	private int pageIndex = 0;
	private int pageSize = 20;
	private List<BaseProductInfo> productList = new ArrayList();
	private String productId;
	/**
	 * Starts as the constructor value and is overwritten by each reply, so getRequestId returns
	 * the latest one.
	 */
	private String requestId;
	private String sourceLabel = "缺货推荐";

	public OutOfStockRecommendRequest(Context context, String productId, String requestId) {
		super(context);
		this.productId = productId;
		this.requestId = requestId;
	}

	public String getRequestId() {
		return this.requestId;
	}

	public List<BaseProductInfo> getProductList() {
		return this.productList;
	}

	@Override // com.dangdang.request.ApiRequest
	public void request(Map<String, String> params) {
		if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32753, new Class[]{Map.class}, Void.TYPE).isSupported) {
			params.put("action", "out_of_stock_recommend");
			params.put("product_id", this.productId);
			params.put("page", String.valueOf(this.pageIndex));
			params.put("page_size", String.valueOf(this.pageSize));
			params.put("request_id", this.requestId);
			params.put("img_size", "h");
			super.request(params);
		}
	}

	@Override // com.dangdang.request.ApiRequest
	public void hanler(JSONObject json) {
		int size;
		if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32754, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			// This runs before the items loop so every product gets the reply's id. A reply
			// without request_id sets it to "". hanler does not call super.hanler.
			this.requestId = json.optString("request_id", "");
			JSONArray items = json.optJSONArray("items");
			if (!JSONObject.NULL.equals(items) && items.length() != 0 && (size = items.length()) > 0) {
				for (int i = 0; i < size; i++) {
					try {
						// getJSONObject throws for an entry that is not an object. The catch skips
						// that entry and the loop goes on.
						JSONObject item = items.getJSONObject(i);
						BaseProductInfo product = new BaseProductInfo();
						product.id = item.optString("product_id");
						product.name = item.optString("name");
						product.image_url = item.optString("image_url");
						product.setPrice(item.optString("price"));
						product.is_phone_price = item.optBoolean("is_phone_price");
						// shop_id falls back to 999999 when absent, and review_count and
						// promo_flag fall back to "".
						product.shop_id = item.optInt("shop_id", 999999);
						product.review_count = item.optString("review_count", "");
						product.label_promotion = item.optString("promo_flag", "");
						product.logger_for_product = this.sourceLabel;
						product.requestId = this.requestId;
						this.productList.add(product);
					} catch (JSONException e) {
					}
				}
			}
		}
	}
}
