/*
 * Adds a comment to an answer, addressed to a given customer, and keeps the server's error fields.
 * The constructor stores the answer id, the target customer id and the text. request fills in the
 * action and parameters before passing the map to the base class. hanler copies errorCode and
 * errorMsg from the response so the two getter methods can read them.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest;

/**
 * 添加评论(回复)请求
 */
public final class AddCommentRequest extends ApiRequest {

	public static ChangeQuickRedirect patchRedirect;

	public AddCommentRequest(Context p_context, String content, int answerId, int toCustomerId) {
		super(p_context);
		this.content = content;
		this.answerId = answerId;
		this.toCustomerId = toCustomerId;
		this.context = p_context;
	}

	@Override
	public final void request(Map<String, String> param) {
		// If an installed patch reports that it handled this method (isSupported), the local body
		// is skipped entirely; every patched method here follows the same pattern.
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18342, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		param.put("a", "add-comment");
		param.put("c", "question");
		param.put("answer_id", String.valueOf(answerId));
		param.put("to_customer_id", String.valueOf(toCustomerId));
		param.put("content", content);
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this, patchRedirect, false, 18343, new Class[] { JSONObject.class }, void.class).isSupported) {
			return;
		}
		super.hanler(jo);
		if (isNullJSONObject(jo)) {
			return;
		}
		// Both fields stay null until a non-null response is handled, and optString gives an empty
		// string when a key is missing.
		errorCode = jo.optString("errorCode");
		errorMsg = jo.optString("errorMsg");
	}

	public final String getErrorCode2() {
		return errorCode;
	}

	public final String getErrorMsg2() {
		return errorMsg;
	}

	private String content;
	private int answerId;
	private int toCustomerId;
	public Context context;

	private String errorCode;
	private String errorMsg;
}
