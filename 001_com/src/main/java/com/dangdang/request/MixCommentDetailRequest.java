/*
 * Loads a product's mixed comment detail, covering the short comment and the long comment, into
 * one ProductScore2. request sends the product ids, adds the comment ids only when present, and
 * creates a fresh ProductScore2 before the superclass runs. hanler then fills that object from
 * four optional sections of the reply, and getDetail returns it. request must therefore run before
 * hanler, which writes into detail without creating it.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.product.model.ProductScore2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class MixCommentDetailRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Null until the first request; each request replaces it with a new object, so fields never
	 * carry over between calls.
	 */
	private ProductScore2 detail;
	private String commentId;
	private String longCommentId;
	private String mainProductId;
	private String productId;

	public MixCommentDetailRequest(final Context c, final String productId, final String mainProductId, final String commentId, final String longCommentId) {
		super(c);
		this.productId = productId;
		this.mainProductId = mainProductId;
		this.commentId = commentId;
		this.longCommentId = longCommentId;
	}

	@Override
	public final void request(final Map<String, String> paramMap) {
		if (PatchProxy.proxy(new Object[] { paramMap }, this, changeQuickRedirect, false, 37208, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		paramMap.put("a", "get-mix-comment-detail");
		paramMap.put("c", "comment");
		paramMap.put("productId", this.productId);
		paramMap.put("mainProductId", this.mainProductId);
		// Null or empty ids are left out of the map entirely rather than sent as empty values.
		if (!TextUtils.isEmpty((CharSequence) this.commentId)) {
			paramMap.put("commentId", this.commentId);
		}
		if (!TextUtils.isEmpty((CharSequence) this.longCommentId)) {
			paramMap.put("longCommentId", this.longCommentId);
		}
		// Created before super.request so that it already exists when the reply is handled.
		this.detail = new ProductScore2();
		super.request(paramMap);
	}

	@Override
	public final void hanler(final JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[] { jsonObject }, this, changeQuickRedirect, false, 37209, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// Each section is optional, and a missing one leaves its fields at the ProductScore2
		// defaults. Within a section, optString gives an empty string for a missing key, optInt
		// gives 0 and optDouble gives NaN.
		final JSONObject optJSONObject = jsonObject.optJSONObject("product_info");
		String optString;
		if (optJSONObject != null) {
			final ProductScore2 detail = this.detail;
			optString = optJSONObject.optString("product_id");
			detail.productId = optString;
			final ProductScore2 detail2 = this.detail;
			optString = optJSONObject.optString("main_product_id");
			detail2.mainProductId = optString;
			final ProductScore2 detail3 = this.detail;
			optString = optJSONObject.optString("shop_id");
			detail3.shopId = optString;
			final ProductScore2 detail4 = this.detail;
			optString = optJSONObject.optString("product_medium");
			detail4.productMedium = optString;
			final ProductScore2 detail5 = this.detail;
			optString = optJSONObject.optString("product_category");
			detail5.productCategory = optString;
			final ProductScore2 detail6 = this.detail;
			optString = optJSONObject.optString("product_img");
			detail6.productImg = optString;
		}
		// Only the point rule is read from comment_info.
		final JSONObject optJSONObject2 = jsonObject.optJSONObject("comment_info");
		if (optJSONObject2 != null) {
			final ProductScore2 detail7 = this.detail;
			optString = optJSONObject2.optString("point_rule");
			detail7.pointRule = optString;
		}
		final JSONObject optJSONObject3 = jsonObject.optJSONObject("comment");
		if (optJSONObject3 != null) {
			final ProductScore2 detail8 = this.detail;
			optString = optJSONObject3.optString("comment_id");
			detail8.commentId = optString;
			final ProductScore2 detail9 = this.detail;
			optString = optJSONObject3.optString("content");
			detail9.commentContent = optString;
			final ProductScore2 detail10 = this.detail;
			// score is written here and written again from long_comment below, so when both
			// sections exist the long comment's score wins; for example, a comment score of 4.0
			// and a long_comment score of 5.0 leave 5.0.
			final double optDouble = optJSONObject3.optDouble("score");
			detail10.score = optDouble;
			final ProductScore2 detail11 = this.detail;
			optString = optJSONObject3.optString("creation_date");
			detail11.commentDate = optString;
		}
		final JSONObject optJSONObject4 = jsonObject.optJSONObject("long_comment");
		if (optJSONObject4 != null) {
			final ProductScore2 detail12 = this.detail;
			// The long comment's id and date go to their own fields, and its content goes to
			// content, separate from the short comment's commentContent.
			optString = optJSONObject4.optString("comment_id");
			detail12.longCommentId = optString;
			final ProductScore2 detail13 = this.detail;
			optString = optJSONObject4.optString("content");
			detail13.content = optString;
			final ProductScore2 detail14 = this.detail;
			optString = optJSONObject4.optString("creation_date");
			detail14.longCommentDate = optString;
			final ProductScore2 detail15 = this.detail;
			// is_publish and is_reveal_key are read as integers and default to 0 when missing.
			final int optInt = optJSONObject4.optInt("is_publish");
			detail15.isPublish = optInt;
			final ProductScore2 detail16 = this.detail;
			final int optInt2 = optJSONObject4.optInt("is_reveal_key");
			detail16.isRevealKey = optInt2;
			final ProductScore2 detail17 = this.detail;
			final double optDouble2 = optJSONObject4.optDouble("score");
			detail17.score = optDouble2;
			final ProductScore2 detail18 = this.detail;
			optString = optJSONObject4.optString("title");
			detail18.title = optString;
		}
		// The superclass runs only after detail is filled.
		super.hanler(jsonObject);
	}

	public final ProductScore2 getDetail() {
		return this.detail;
	}
}
