/*
 * Loads order cancel reasons and turns each entry of the response's order_cancel_reason array into
 * a CancelOrderInfo. The list is created once and only appended to, so a second response adds its
 * reasons after those of the first.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CancelOrderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderCancelReasonRequest extends ApiRequest {

	private List<CancelOrderInfo> cancelReasons = new ArrayList<CancelOrderInfo>();

	private Context context;

	public OrderCancelReasonRequest(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void request(Map<String, String> params) {
		params.put("action", "get_order_cancel_reason");
		super.request(params);
	}

	@Override
	public void hanler(JSONObject root) {
		super.hanler(root);
		// JSONObject.NULL.equals is true for a null argument, so a null root or a missing array is
		// skipped and the list stays as it was.
		if (!JSONObject.NULL.equals(root)) {
			JSONArray data = root.optJSONArray("order_cancel_reason");
			if(!JSONObject.NULL.equals(data)) {
				final int count = data.length();
				if (count > 0) {
					for (int i = 0; i < count; i++) {
						// optString also turns non-string entries into text, e.g. the number 3
						// becomes "3".
						String reason = data.optString(i);
						if(!JSONObject.NULL.equals(reason)) {
							CancelOrderInfo order = new CancelOrderInfo();
							order.cancel_reason = reason;
							cancelReasons.add(order);
						}
					}
				}
			}
		}
	}

	public List<CancelOrderInfo> getCancelReasons() {
		return cancelReasons;
	}
}
