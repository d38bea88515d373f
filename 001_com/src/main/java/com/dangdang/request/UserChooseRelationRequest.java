/*
 * Sends the user's chosen relation id for a feedback entry under the user_choose_relation_id
 * action. Each id is added only when it is non-empty.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 提交用户选择的关联id
 */
public final class UserChooseRelationRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;
	/** 用户反馈id */
	private String userFeedbackId = "";
	/** 关联id */
	private String relationId = "";

	public UserChooseRelationRequest(Context context, String feedbackId, String relationId) {
		super(context);
		// The constructor arguments replace the empty defaults and may themselves be null.
		this.userFeedbackId = feedbackId;
		this.relationId = relationId;
	}

	@Override
	public void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32093, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "user_choose_relation_id");
		// TextUtils.isEmpty is true for null and for empty strings, so either id can be left out
		// on its own while the action is always sent.
		if (!TextUtils.isEmpty(userFeedbackId))
			params.put("user_feedback_id", userFeedbackId);
		if (!TextUtils.isEmpty(relationId))
			params.put("relation_id", relationId);
		super.request(params);
	}
}
