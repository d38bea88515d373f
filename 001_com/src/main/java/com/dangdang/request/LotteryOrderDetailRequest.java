/*
 * Fetches one lottery order by id and copies the fields of the response's order_detail object into
 * a CaiPiao. The CaiPiao is created in the constructor and filled in place by hanler. getOrder
 * therefore never returns null, but it returns an empty order until a response with order_detail
 * has been handled.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CaiPiao;

import java.util.Map;

import org.json.JSONObject;

public final class LotteryOrderDetailRequest extends ApiRequest {

	private String orderId;
	private CaiPiao order;

	public LotteryOrderDetailRequest(Context context, String orderId) {
		super(context);
		this.orderId = orderId;
		order = new CaiPiao();
	}

	@Override
	public void request(Map<String, String> params) {
		params.put("action", "lottery_get_order_detail");
		params.put("order_id", orderId);
		super.request(params);
	}

	@Override
	public void hanler(JSONObject root) {
		super.hanler(root);
		JSONObject orderDetail = root.optJSONObject("order_detail");
		// Without order_detail the order keeps the values it already had; when the object is
		// present, every listed field is overwritten.
		if (orderDetail != null) {
			// optString yields "" for a missing key, so absent fields become empty strings, not
			// null. For example, an order_detail without win_amount leaves win_amount as "".
			order.cust_id = orderDetail.optString("cust_id");

			order.cust_name = orderDetail.optString("cust_name");

			order.order_id = orderDetail.optString("order_id");

			order.order_creation_date = orderDetail.optString("order_creation_date");

			order.lottery_class_id = orderDetail.optString("lottery_class_id");

			order.lottery_class_name = orderDetail.optString("lottery_class_name");

			order.lottery_period = orderDetail.optString("lottery_period");

			order.lottery_open_status = orderDetail.optString("lottery_open_status");

			order.order_status_code = orderDetail.optString("order_status_code");

			order.order_status_name = orderDetail.optString("order_status_name");

			order.order_total = orderDetail.optString("order_total");

			order.id_card = orderDetail.optString("id_card");

			order.win_mobile = orderDetail.optString("win_mobile");

			order.MultiNum = orderDetail.optString("MultiNum");

			order.lottery_details = orderDetail.optString("lottery_details");
			
			order.win_lottery_num = orderDetail.optString("win_lottery_num");

			order.win_amount = orderDetail.optString("win_amount");
		}
	}

	public CaiPiao getOrder() {
		return order;
	}
}
