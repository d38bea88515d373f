/*
 * Requests the cancel reasons for a shop and wraps each string in the reply's order_cancel_reason
 * array in a CancelOrderInfo appended to reasons. shopId defaults to "" and is set with setShopId
 * before request to target a shop.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CancelOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** 获取订单的取消原因 */
public final class CancelReasonRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String shopId = "";

	private List<CancelOrderInfo> reasons;

	public final List<CancelOrderInfo> getReasons() {
		return reasons;
	}

	private Context context;

	public CancelReasonRequest(Context ctx) {
		super(ctx);
		// reasons is never cleared, so handling a second reply appends to the first reply's
		// entries.
		reasons = new ArrayList<CancelOrderInfo>();
		context = ctx;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32038, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "get_order_cancel_reason");
		params.put("shopId", shopId);
		super.request(params);
	}

	public final void setShopId(String shopId) {
		this.shopId = shopId;
	}

	/**
	 * 处理结果
	 */
	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 32039, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		// JSONObject.NULL.equals is true for both a Java null and JSONObject.NULL, so these checks
		// also cover a missing reply or array.
		if (JSONObject.NULL.equals(json))
			return;
		JSONArray array = json.optJSONArray("order_cancel_reason");
		if (JSONObject.NULL.equals(array))
			return;
		int size = array.length();
		// An empty array returns with reasons left unchanged.
		if (size <= 0)
			return;
		for (int i = 0; i < size; i++) {
			String temp_reason = array.optString(i);
			if (JSONObject.NULL.equals(temp_reason))
				continue;
			CancelOrderInfo r = new CancelOrderInfo();
			r.cancel_reason = temp_reason;
			reasons.add(r);
		}
	}

}
