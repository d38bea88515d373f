/*
 * Builds a request that adds a vote of type "1" to one review and keeps the server's error message
 * from the reply. Callers set the review id with setReviewId before request runs, because request
 * reads it only then. hanler stores the message and getErrorMsg returns it.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddVoteRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	String reviewId = "";
	String errorMsg = "";

	public AddVoteRequest(Context context) {
		super(context);
	}

	public void setReviewId(String review_id) {
		this.reviewId = review_id;
	}

	@Override
	public void request(Map<String, String> params) {
		// When the Robust PatchProxy reports this call as supported, the whole body is skipped.
		if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 31930, new Class[]{Map.class}, Void.TYPE).isSupported) {
			params.put("action", "add_vote");
			params.put("review_id", this.reviewId);
			params.put("vote_type", "1");
			super.request(params);
		}
	}

	@Override
	public String getErrorMsg() {
		return this.errorMsg;
	}

	@Override
	public void hanler(JSONObject dataResult) {
		if (!PatchProxy.proxy(new Object[]{dataResult}, this, patchRedirect, false, 31931, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			super.hanler(dataResult);
			// JSONObject.NULL.equals is also true for a null argument, so a null reply is skipped.
			// A reply without errorMsg throws, and the message keeps its previous value, "" at
			// first.
			if (!JSONObject.NULL.equals(dataResult)) {
				try {
					this.errorMsg = dataResult.getString("errorMsg");
				} catch (JSONException e) {
				}
			}
		}
	}
}
