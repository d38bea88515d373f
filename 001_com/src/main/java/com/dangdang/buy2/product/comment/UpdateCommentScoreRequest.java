/*
 * Sends an edit of an existing comment and its score as request parameters, then reads a result
 * code and tip text from the reply. The caller builds it with a filled ProductScore2 and calls
 * request, and reads code and tips after hanler has run.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

import com.dangdang.buy2.product.model.ProductScore2;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public final class UpdateCommentScoreRequest extends ApiRequest2 {

	public static ChangeQuickRedirect changeQuickRedirect;

	private ProductScore2 productScore;

	public int code;
	public String tips;

	public UpdateCommentScoreRequest(Context context, ProductScore2 score) {
		super(context);
		productScore = score;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 21305,
				new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("c", "comment");
		params.put("a", "update-content-of-score");
		params.put("productId", productScore.productId);
		params.put("mainProductId", productScore.mainProductId);
		params.put("commentId", productScore.commentId);
		// The score is truncated to a whole number. A draft score of 7.0 (a 3.5-star rating
		// doubled) goes out as "7".
		params.put("score", "" + (int) productScore.score);
		try {
			// If encoding throws, the commentContent key is left out and the request is still
			// sent.
			params.put("commentContent", URLEncoder.encode(productScore.commentContent, "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("lastCreateDate", productScore.lastCreateDate);
		params.put("productMedium", productScore.productMedium);
		params.put("productCategory", productScore.productCategory);
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 21306,
				new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		JSONObject data = json.optJSONObject("data");
		// JSONObject.NULL.equals is true both for a Java null and for the JSON null marker. A
		// missing data object therefore leaves code and tips as they were. Otherwise a missing
		// code reads as 0 and a missing tips reads as an empty string.
		if (!JSONObject.NULL.equals(data)) {
			code = data.optInt("code", 0);
			tips = data.optString("tips");
		}

	}

}
