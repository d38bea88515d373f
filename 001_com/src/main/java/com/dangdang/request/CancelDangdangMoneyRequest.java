/*
 * Builds the cancel_dangdang_money call with the action and the id from setOrderSequenceId.
 * Without that call, the id is sent as an empty string.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

public final class CancelDangdangMoneyRequest extends ApiRequest {
	String orderSequenceId = "";

	public CancelDangdangMoneyRequest(Context context) {
		super(context);
	}
	
	public void setOrderSequenceId(String orderSequenceId) {
		this.orderSequenceId = orderSequenceId;
	}

	@Override
	public void request(Map<String, String> params) {
		params.put("action", "cancel_dangdang_money");
		params.put("order_sequence_id", orderSequenceId);
		super.request(params);
	}
}
