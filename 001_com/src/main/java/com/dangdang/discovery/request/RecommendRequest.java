/*
 * Loads the "guess you like" product recommendations. The caller fills setParams with the browsed
 * product ids, page, page size and an optional request id, and request copies those into the map.
 * hanler then resets recommendedProducts and reads the beloved_products object. It takes the
 * server request id, the first user label, the total count and each item, built by
 * buildRecommendProduct and tagged as a BROWSE list entry. requestId is overwritten by each
 * response, so passing it back through setParams carries it into the next page.
 */
package com.dangdang.discovery.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.discovery.model.RecommendProduct;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 猜你喜欢的推荐请求
 */
public final class RecommendRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;

	// ---------------------- 请求 参数 ------------------------
	private String browsingPids; // 浏览过的商品pid
	private String page;
	private String pageSize;
	/**
	 * Set by setParams and replaced by the id in each response.
	 */
	public String requestId;
	/**
	 * Length of the last items array received; left unchanged when a response has no items array.
	 */
	public int itemCount = 0; // 本次请求返回的数量
	public int totalCount = 0; // 一共有多少返回

	private ArrayList<RecommendProduct> recommendedProducts = new ArrayList<RecommendProduct>();
	/**
	 * First element of beloved_products.user_label; kept from an earlier response when the new one
	 * has none.
	 */
	public String userLabel;

	public RecommendRequest(Context context) {
		super(context);
	}

	public void setParams(String browsingPids, String page, String pageSize, String requestId) {
		this.browsingPids = browsingPids;
		this.page = page;
		this.pageSize = pageSize;
		this.requestId = requestId;
	}

	@Override
	public void request(Map<String, String> parameters) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{parameters}, this, patchRedirect, false, 25778, new Class[]{Map.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{parameters}, this, patchRedirect, false, 25778, new Class[]{Map.class}, Void.TYPE);
		} else {
			// The base class sees the map before the entries below are added.
			super.request(parameters);
			parameters.put("action", "xinpin_recommend");
			parameters.put("browsing_pids", browsingPids);
			parameters.put("page", page);
			parameters.put("page_size", pageSize);
			// The request id is sent only when it is non-empty, so a first request without one
			// omits the key.
			if (!TextUtils.isEmpty(requestId)) {
				parameters.put("request_id", requestId);
			}
		}
	}

	@Override
	public void hanler(JSONObject jo_result) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{jo_result}, this, patchRedirect, false, 25779, new Class[]{JSONObject.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{jo_result}, this, patchRedirect, false, 25779, new Class[]{JSONObject.class}, Void.TYPE);
		} else {
			super.hanler(jo_result);
			try {
				// Cleared first, so the list holds only this response's items even when parsing
				// stops part-way.
				recommendedProducts.clear();
				if (!JSONObject.NULL.equals(jo_result)) {
					JSONObject jo_beloved = jo_result.optJSONObject("beloved_products");
					// jo_beloved is used here before its null check further down; if
					// beloved_products is missing, the exception lands in the catch below and the
					// list stays empty.
					requestId = jo_beloved.optString("request_id");

					JSONArray jsonArray = jo_beloved.optJSONArray("user_label");
					if (jsonArray != null && jsonArray.length() > 0) {
						userLabel = jsonArray.getString(0);
					}
					totalCount = jo_beloved.optInt("total_count");

					if (!JSONObject.NULL.equals(jo_beloved)) {
						JSONArray jsonArray2 = jo_beloved.optJSONArray("items");
						if (!JSONObject.NULL.equals(jsonArray2)) {
							itemCount = jsonArray2.length();
							RecommendProduct product;
							for (int i = 0; i < itemCount; i++) {
								// getJSONObject throws on a non-object entry, which ends the loop
								// through the catch and keeps only the items added before it.
								JSONObject object = jsonArray2.getJSONObject(i);
								product = buildRecommendProduct(object);
								if (product != null) {
									product.listType = RecommendProduct.ListType.BROWSE;
									recommendedProducts.add(product);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// Any failure in parsing is only printed; fields read before it keep their new
				// values.
				e.printStackTrace();
			}
		}
	}

	private RecommendProduct buildRecommendProduct(JSONObject object) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{object}, this, patchRedirect, false, 25780, new Class[]{JSONObject.class}, RecommendProduct.class)) {
			return (RecommendProduct) PatchProxy.accessDispatch(new Object[]{object}, this, patchRedirect, false, 25780, new Class[]{JSONObject.class}, RecommendProduct.class);
		}
		if (object == null) {
			return null;
		}
		RecommendProduct product = new RecommendProduct();
		product.productId = object.optString("product_id");
		product.productName = object.optString("product_name");
		product.productType = object.optString("type");
		long exclusivePrice =  object.optLong("exclusive_price");
		long salePrice = object.optLong("sale_price");
		// Uses the exclusive price only when it is positive and not above the sale price. For
		// example, exclusive 4990 with sale 5990 gives 4990, while exclusive 6990 with sale 5990,
		// or exclusive 0, gives 5990.
		product.salePrice = exclusivePrice <= 0 || salePrice < exclusivePrice ? salePrice : exclusivePrice;
		product.originalPrice = object.optInt("original_price");
		product.favCount = object.optInt("fav_cnt");
		product.reviewCount = object.optInt("review_cnt");
		product.subTitle = object.optString("subtitle");
		// A missing score reads as "0%".
		product.score = object.optString("score", "0%");
		product.productIntroduce = object.optString("detail");
		product.shareUrl = object.optString("share_url");
		product.productAuthor = object.optString("author_name");
		// A missing is_wished defaults to "0" and so means false; any other value, including
		// "false", means true.
		product.isWished = !"0".equals(object.optString("is_wished", "0"));
		final String image = object.optString("product_image");
		product.productSmallImage = image;
		// The large image URL is the small one with every "_x" changed to "_e"; an empty URL is
		// kept as is.
		product.productBigImage = !TextUtils.isEmpty(image) ? image.replace("_x", "_e") : image;
		// -1 marks a product with no shop_id.
		product.shop_id = object.optInt("shop_id", -1);
		return product;
	}

	public ArrayList<RecommendProduct> getRecommendProducts() {
		return recommendedProducts;
	}

}
