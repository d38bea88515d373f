/*
 * Builds the cancel_invoice call for one order sequence id. The id stays an empty string unless
 * setOrderSequenceId runs before request.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

public final class CancelInvoiceRequest extends ApiRequest {
	String orderSequenceId = "";

	public CancelInvoiceRequest(Context context) {
		super(context);
	}

	public void setOrderSequenceId(String orderSequenceId) {
		this.orderSequenceId = orderSequenceId;
	}
	
	@Override
	public void request(Map<String, String> params) {
		params.put("action", "cancel_invoice");
		params.put("order_sequence_id", orderSequenceId);
		super.request(params);
	}
}
