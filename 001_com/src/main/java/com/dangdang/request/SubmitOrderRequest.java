/*
 * Submits a lottery order with the cust_name, id_card, win_tel and user_new values given at
 * construction. The response's order_id and payable_amount are read into fields.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public final class SubmitOrderRequest extends ApiRequest {

	private String custName;
	private String idCard;
	private String winTel;
	private String userNew;
	private String extraValue;
	private String orderId;
	private String payableAmount;

	public SubmitOrderRequest(Context context, String custName, String idCard, String winTel, String userNew, String extraValue) {
		super(context);
		this.custName = custName;
		this.idCard = idCard;
		this.winTel = winTel;
		this.extraValue = extraValue;
		this.userNew = userNew;
	}

	@Override
	public void request(Map<String, String> params) {
		params.put("action", "lottery_submit_order");
		params.put("cust_name", custName);
		params.put("id_card", idCard);
		params.put("win_tel", winTel);
		params.put("user_new", userNew);
		params.put("", extraValue);
		super.request(params);
	}

	@Override
	public void hanler(JSONObject root) {
		super.hanler(root);
		// Both values become "" when the key is missing; before hanler runs, getOrderId returns
		// null.
		orderId = root.optString("order_id");
		payableAmount = root.optString("payable_amount");
	}

	public String getOrderId() {
		return orderId;
	}

}
