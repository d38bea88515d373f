/*
 * Fetches one lottery order's detail by order id and copies the reply's order_detail object, field
 * by field, into a CaiPiao that the constructor creates. Because that object exists from
 * construction, getCaiPiao never returns null; before hanler runs, or when the reply lacks
 * order_detail, it returns an unfilled model.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CaiPiao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class CaiPiaoOrderDetailRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String orderId;

	public CaiPiaoOrderDetailRequest(Context ctx, String orderId) {
		super(ctx);
		this.orderId = orderId;
		// Created up front so callers can read it even if no usable reply arrives.
		caiPiao = new CaiPiao();
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32024, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "lottery_get_order_detail");
		params.put("order_id", orderId);
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 32025, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		JSONObject obj = json.optJSONObject("order_detail");
		// With no order_detail object every CaiPiao field stays at its constructor default.
		if (obj == null)
			return;
		// optString returns "" for a missing key, so a reply without win_amount sets
		// caiPiao.win_amount to "" rather than null.
		caiPiao.cust_id = obj.optString("cust_id");
		caiPiao.cust_name = obj.optString("cust_name");
		caiPiao.order_id = obj.optString("order_id");
		caiPiao.order_creation_date = obj.optString("order_creation_date");
		caiPiao.lottery_class_id = obj.optString("lottery_class_id");
		caiPiao.lottery_class_name = obj.optString("lottery_class_name");
		caiPiao.lottery_period = obj.optString("lottery_period");
		caiPiao.lottery_open_status = obj.optString("lottery_open_status");
		caiPiao.order_status_code = obj.optString("order_status_code");
		caiPiao.order_status_name = obj.optString("order_status_name");
		caiPiao.order_total = obj.optString("order_total");
		caiPiao.id_card = obj.optString("id_card");
		caiPiao.win_mobile = obj.optString("win_mobile");
		// Key and field keep the reply's mixed-case spelling MultiNum.
		caiPiao.MultiNum = obj.optString("MultiNum");
		caiPiao.lottery_details = obj.optString("lottery_details");
		caiPiao.win_lottery_num = obj.optString("win_lottery_num");
		caiPiao.win_amount = obj.optString("win_amount");
	}

	private CaiPiao caiPiao;

	public final CaiPiao getCaiPiao() {
		return caiPiao;
	}

}
