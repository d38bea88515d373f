/*
 * Builds the cancel_cash_money call: request adds the action and order sequence id to the caller's
 * map, then ApiRequest sends it.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

public final class CancelCashMoneyRequest extends ApiRequest {
	String orderSequenceId = "";

	public CancelCashMoneyRequest(Context context) {
		super(context);
	}
	
	/**
	 * Call before request; otherwise order_sequence_id is sent empty.
	 */
	public void setOrderSequenceId(String orderSequenceId) {
		this.orderSequenceId = orderSequenceId;
	}

	@Override
	public void request(Map<String, String> params) {
		params.put("action", "cancel_cash_money");
		params.put("order_sequence_id", orderSequenceId);
		super.request(params);
	}
}
