/*
 * Posts a new question about a product and reports whether it was accepted. request sends
 * productId, the URL-encoded question text and the anonymous flag under action write-question.
 * hanler stores the response status for isSubmitted.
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
 * 写问题请求
 */
public final class WriteQuestionRequest extends ApiRequest {

	public static ChangeQuickRedirect patchRedirect;

	public WriteQuestionRequest(Context context, String pid, String content, String anonymous) {
		super(context);
		this.pid = pid;
		this.content = content;
		this.anonymous = anonymous;
	}

	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18339, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		param.put("a", "write-question");
		param.put("c", "question");
		param.put("productId", pid);
		// content must not be null, since URLEncoder.encode rejects null; the one-argument form
		// uses the platform default charset.
		param.put("content", URLEncoder.encode(content));
		param.put("anonymous", anonymous);
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this, patchRedirect, false, 18340, new Class[] { JSONObject.class }, void.class).isSupported) {
			return;
		}
		super.hanler(jo);
		if (isNullJSONObject(jo)) {
			return;
		}
		status = jo.optString("status");
	}

	public final boolean isSubmitted() {
		PatchProxyResult result = PatchProxy.proxy(new Object[] {  }, this, patchRedirect, false, 18341, new Class[] {  }, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Any status other than "-1" counts as success. The field starts at "-1", so this returns
		// false until a non-null response has been handled.
		return !("-1".equals(status));
	}

	/** 问题内容 */
	private String content;
	/** 匿名状态 */
	private String anonymous;
	/** 商品PId */
	private String pid;
	/** 是否提问成功 -1=未成功 */
	private String status = "-1";
}
