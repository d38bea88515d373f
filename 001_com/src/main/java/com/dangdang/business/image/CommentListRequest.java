/*
 * Builds a request to the comment-detail gateway and reads like state from its answer. request
 * fills the query map with the comment and product identifiers and fixed paging, getGatewayUrl
 * supplies the path, and hanler reads the like flag and counts from the first element of the
 * response's data array. The getters return only what hanler stored, so they hold null or false
 * until a response has been handled.
 */
package com.dangdang.business.image;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentListRequest extends ApiRequest2 {
	
	public static ChangeQuickRedirect quickRedirect;

	private String replyCount;

	private boolean isLiked;

	/**
	 * Nothing in this class changes page, so every request asks for page 1 with pageSize 10.
	 */
	private int page = 1;

	private String likeCount;

	private final String productId;
	private final String mainProductId;
	private final String productCategory;

	private final String commentId;
	private final String commentCustId;
	private String orderId;


	public CommentListRequest(Context context, String productId, String mainProductId, String productCategory, String commentId, String commentCustId) {

		super(context);
		this.productId = productId;
		this.mainProductId = mainProductId;
		this.productCategory = productCategory;
		this.commentId = commentId;
		this.commentCustId = commentCustId;


	}
	
	@Override
	public void request(Map<String, String> params){
		// When the PatchProxy redirect reports the call as supported, the body is skipped and
		// params gets none of these entries.
		if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 1425, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("c", "feedlist");
		params.put("productId", productId);
		params.put("mainProductId", mainProductId);
		params.put("productCategory", productCategory);
		params.put("commentCustId", commentCustId);
		params.put("commentId", commentId);
		// orderId is added only when it is neither null nor empty.
		if (!StringUtils.isEmpty(orderId)) {
			params.put("orderId", orderId);
		}
		params.put("page", String.valueOf(page));
		params.put("pageSize", "10");
	}
	

	@Override
	public void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[]{response}, this,
				quickRedirect, false, 1426, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);
		// Only data[0] is read. If data is missing or its first element is not an object, the
		// fields keep their earlier values.
		JSONArray data = response.optJSONArray("data");
		if (data != null) {
			JSONObject jsonArray = data.optJSONObject(0);
			if (jsonArray != null) {
				isLiked = jsonArray.optBoolean("isLiked", false);
				likeCount = jsonArray.optString("likeCount");
				replyCount = jsonArray.optString("replyCount");
			}
		}

	}

	@Override
	public String getGatewayUrl(Map<String, String> params) {
		return "/jcomment/comment/commentDetail?";
	}


	public final boolean isLiked() {
		return isLiked;
	}

	public final String getLikeCount() {
		return likeCount;
	}


	public final String getReplyCount() {
		return replyCount;
	}



}
