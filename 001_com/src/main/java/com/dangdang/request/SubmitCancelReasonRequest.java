/*
 * Sends the cancel-reason text for one order: request puts the action, content and order_id, both
 * taken from the constructor, before ApiRequest sends them.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

public final class SubmitCancelReasonRequest extends ApiRequest {
	private String orderId;
	private String content = "";

	public SubmitCancelReasonRequest(Context context, String orderId, String content) {
		super(context);
		this.content = content;
		this.orderId = orderId;
	}

	@Override
	public void request(Map<String, String> params) {
		params.put("action", "submit_order_cancel_reason");
		params.put("content", content);
		params.put("order_id", orderId);
		super.request(params);
	}
}
