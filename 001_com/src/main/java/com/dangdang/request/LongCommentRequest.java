/*
 * Loads one long book comment and parses the reply into a BaseResponse of BookCommentInfo. request
 * copies the ids and the category from the RequestBookComment and picks an image size from the
 * screen width. parseResponse first checks the raw reply for a task object and, if one is found,
 * hands the reply to TaskEventDispatcher. It then maps the reply with Gson.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.business.task.communitytask.TaskEventDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.BookCommentInfo;
import com.dangdang.model.RequestBookComment;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public final class LongCommentRequest extends BasicOperate<BookCommentInfo> {
	public static ChangeQuickRedirect changeQuickRedirect;
	private RequestBookComment commentRequest;

	public LongCommentRequest(final Context context, final RequestBookComment commentRequest) {
		super(context);
		this.commentRequest = commentRequest;
	}

	@Override
	public final void request(final Map<String, String> paramMap) {
		if (PatchProxy.proxy(new Object[] { paramMap }, this, changeQuickRedirect, false, 37206, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		paramMap.put("a", "get-long-comment-info");
		paramMap.put("commentCustId", this.commentRequest.getCustId());
		paramMap.put("productId", this.commentRequest.getProductId());
		paramMap.put("mainProductId", this.commentRequest.getMainProductId());
		paramMap.put("productCategory", this.commentRequest.getProductCategory());
		paramMap.put("commentId", this.commentRequest.getCommentId());
		final int pxFromDp = StringUtils.getScreenWidth(this.mContext);
		// A width over 1200 asks for size "b", otherwise "s"; for example, 1440 gives "b", while
		// 1080 or exactly 1200 gives "s".
		if (pxFromDp > 1200) {
			paramMap.put("custSize", "b");
		} else {
			paramMap.put("custSize", "s");
		}
		// The superclass runs only after all keys are in the map.
		super.request(paramMap);
	}

	@Override
	public final BaseResponse<BookCommentInfo> parseResponse(final String response) {
		final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, 37207, new Class[] { String.class }, BaseResponse.class);
		if (patchProxyResult.isSupported) {
			return (BaseResponse<BookCommentInfo>) patchProxyResult.result;
		}
		JSONObject jsonObject = null;
		try {
			// The reply is parsed twice: once here only to look for a task object, then again by
			// Gson below.
			jsonObject = NBSJSONObjectInstrumentation.init(response);
			final JSONObject t = jsonObject.optJSONObject("task");
			// optJSONObject gives null for a missing task, and JSONObject.NULL.equals(null) is
			// true, so the dispatcher only sees replies that carry a task.
			if (!JSONObject.NULL.equals(t)) {
				TaskEventDispatcher.getInstance().handleJsonString(response);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final Gson gson = new Gson();
		final Type type = new LongCommentTypeToken(this).getType();
		// Unlike the logistics requests, the parsed result is returned without being kept in a
		// field.
		return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, response, type);
	}

	@Override
	public final String getAction() {
		return "comment";
	}
}
