/*
 * Sends an order id string to the server with action order_to_cart, together with refer and
 * pre_refer values that are all fixed at construction. hanler only passes the reply on to
 * ApiRequest, and the class exposes no result of its own.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class OrderToCartRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	private String orderIds;
	private String preRefer;
	private String refer;

	public OrderToCartRequest(Context context, String orderIds, String refer, String preRefer) {
		super(context);
		this.orderIds = orderIds;
		this.refer = refer;
		this.preRefer = preRefer;
	}

	@Override
	public void hanler(JSONObject json) {
		if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32758, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			super.hanler(json);
		}
	}

	@Override // com.dangdang.request.ApiRequest
	public void request(Map<String, String> params) {
		if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32759, new Class[]{Map.class}, Void.TYPE).isSupported) {
			params.put("action", "order_to_cart");
			// The three values are sent exactly as passed to the constructor, with no checks.
			params.put("order_ids", this.orderIds);
			params.put("refer", this.refer);
			params.put("pre_refer", this.preRefer);
			super.request(params);
		}
	}
}
