/*
 * Submits an answer to a question and reports whether the server accepted it. request sends
 * questionId, the URL-encoded answer text and the anonymous flag under action
 * recovery-question-interface. hanler keeps the response status, and isSubmitted reads it.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest;

/**
* 回答问题
*/
public final class RecoveryQuestionRequest extends ApiRequest {

	public static ChangeQuickRedirect patchRedirect;
	
	public RecoveryQuestionRequest(Context context, String questionId, String content, String anonymous) {
		super(context);
		this.questionId = questionId;
		this.content = content;
		this.anonymous = anonymous;
	}


	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18336, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		param.put("a", "recovery-question-interface");
		param.put("c", "question");
		param.put("questionId", questionId);
		// content must not be null, because URLEncoder.encode rejects null; the one-argument form
		// uses the platform default charset.
		param.put("content", URLEncoder.encode(content));
		param.put("anonymous", anonymous);
		super.request(param);
	}


	@Override
	public final void hanler(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this, patchRedirect, false, 18337, new Class[] { JSONObject.class }, void.class).isSupported) {
			return;
		}
		super.hanler(jo);
		if (isNullJSONObject(jo)) {
			return;
		}
		status  = jo.optString("status");
	}
	
	public final boolean isSubmitted() {
		PatchProxyResult result = PatchProxy.proxy(new Object[] {  }, this, patchRedirect, false, 18338, new Class[] {  }, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Any status other than "-1" counts as submitted, for example "0" or "1". status starts as
		// "-1", so it reads as not submitted until a non-null response is handled.
		return !("-1".equals(status));
	}
	
	private String questionId;
	private String content;
	private String anonymous;
	private String status = "-1";
}
