/*
 * Subscribes to chat topics: request adds the "message_reg" action and the topics string given to
 * the constructor, then hands the filled map to ApiRequest.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 聊天主题订阅接口
 */
public final class MessageRegRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Public and read only when request runs, so changing it before that call changes what is
	 * subscribed.
	 */
	public String topics;// 订阅的主题

	public MessageRegRequest(Context context, String topics) {
		super(context);
		this.topics = topics;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 33086, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "message_reg");
		params.put("topics", topics);
		super.request(params);
	}
}
