/*
 * Posts a book comment, or a reply to another customer's comment, and parses the reply into a
 * BaseResponse with Gson. request fills the parameters from bookId, requestComment and the stored
 * customer id. parseResponse builds its target type from WriteCommentTypeToken.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.RequestBookComment;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

@NBSInstrumented
public final class WriteCommentRequest extends BasicOperate<BaseResponse>
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String bookId;
	private RequestBookComment requestComment;
	
	public WriteCommentRequest(Context mContext, String bookId, RequestBookComment requestComment)
	{
		super(mContext);
		this.bookId = bookId;
		this.requestComment = requestComment;
	}
	
	@Override
	public final void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[]
		{
			params
		}, this, changeQuickRedirect, false, 32819, new Class[]
		{
			java.util.Map.class
		}, Void.TYPE).isSupported)
		{
			return;
		}
		else
		{
			params.put("a", "write-comment");
			params.put("bookId", bookId);
			params.put("content", requestComment.getReplyContent());
			// The customer id comes from AppPreferences for the current context, not from
			// requestComment.
			params.put("customerId", AppPreferences.getCustomId(mContext));
			// toCustomerId is sent only when a replied customer id is present, so a plain comment
			// carries no such key.
			if (requestComment != null && !TextUtils.isEmpty(requestComment.getRepliedCustId()))
			{
				params.put("toCustomerId", requestComment.getRepliedCustId());
			}
			
			super.request(params);
			return;
		}
	}
	
	@Override
	public final BaseResponse<BaseResponse> parseResponse(String data)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]
		{
			data
		}, this, changeQuickRedirect, false, 32820, new Class[]
		{
			java.lang.String.class
		}, BaseResponse.class);
		if (result.isSupported)
		{
			return (BaseResponse)result.result;
		}
		else
		{
			Gson gson = new Gson();
			// The TypeToken subclass captures BaseResponse as its type argument so that Gson knows
			// what to build.
			Type type = new WriteCommentTypeToken(this).getType();
			// Parsing runs through NBSGsonInstrumentation.fromJson with the fresh Gson instance
			// instead of calling gson.fromJson directly.
			return (BaseResponse)NBSGsonInstrumentation.fromJson(gson, data, type);
		}
	}
	
	@Override
	public final String getAction()
	{
		return "write-book";
	}
}
