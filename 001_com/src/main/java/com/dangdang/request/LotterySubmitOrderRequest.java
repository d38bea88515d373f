/*
 * Submits a lottery order with the customer's name, ID card number and winning phone number, then
 * keeps the reply's order_id for getOrderId. Marked deprecated.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

@Deprecated
public final class LotterySubmitOrderRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * custName, idCard, winTel and extra are set once by the constructor and sent on every request
	 * call.
	 */
	private String custName, idCard, winTel, userNew,extra;
	private String orderId;

	public LotterySubmitOrderRequest(Context ctx, String custName, String idCard, String winTel, String extra) {
		super(ctx);
		this.custName = custName;
		this.idCard = idCard;
		this.winTel = winTel;
		this.extra = extra;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32030, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "lottery_submit_order");
		params.put("cust_name", custName);
		params.put("id_card", idCard);
		params.put("win_tel", winTel);
		params.put("user_new", userNew);
		params.put("", extra);
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 32031, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		// optString gives "" when order_id is absent, so getOrderId is null only before hanler has
		// run.
		orderId = json.optString("order_id");
	}

	public final String getOrderId() {
		return orderId;
	}

}
