package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CaiPiao;

import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches one lottery order by id and copies the "order_detail" object field by field into a
 * CaiPiao.
 */
public final class LotteryOrderDetailRequest extends ApiRequest {

	private String orderId;
	private CaiPiao order;

	public LotteryOrderDetailRequest(Context context, String orderId) {
		super(context);
		this.orderId = orderId;
		// Created up front, so getOrder never returns null. Before a response, or when
		// "order_detail" is absent, it holds only CaiPiao defaults.
		order = new CaiPiao();
	}

	@Override
	public void request(Map<String, String> params) {
		params.put("action", "lottery_get_order_detail");
		params.put("order_id", orderId);
		super.request(params);
	}

	@Override
	protected void onResponse(JSONObject root) {
		super.onResponse(root);
		JSONObject orderDetail = root.optJSONObject("order_detail");
		if (orderDetail != null) {
			// optString yields "" for a missing key, so absent fields become empty strings, not
			// null.
			order.setCust_id(orderDetail.optString("cust_id"));

			order.setCust_name(orderDetail.optString("cust_name"));

			order.setOrder_id(orderDetail.optString("order_id"));

			order.setOrder_creation_date(orderDetail.optString("order_creation_date"));

			order.setLottery_class_id(orderDetail.optString("lottery_class_id"));

			order.setLottery_class_name(orderDetail.optString("lottery_class_name"));

			order.setLottery_period(orderDetail.optString("lottery_period"));

			order.setLottery_open_status(orderDetail.optString("lottery_open_status"));

			order.setOrder_status_code(orderDetail.optString("order_status_code"));

			order.setOrder_status_name(orderDetail.optString("order_status_name"));

			order.setOrder_total(orderDetail.optString("order_total"));

			order.setId_card(orderDetail.optString("id_card"));

			order.setWin_mobile(orderDetail.optString("win_mobile"));

			// This key is capitalized unlike the others, and JSON keys are case-sensitive.
			order.setMultiNum(orderDetail.optString("MultiNum"));

			order.setLottery_details(orderDetail.optString("lottery_details"));
			
			order.setWin_lottery_num(orderDetail.optString("win_lottery_num"));

			order.setWin_amount(orderDetail.optString("win_amount"));
		}
	}

	public CaiPiao getOrder() {
		return order;
	}
}
