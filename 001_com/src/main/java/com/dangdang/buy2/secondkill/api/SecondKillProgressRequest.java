/*
 * Asks the seckill_progress action for the progress of a set of products in one session and keeps
 * the reply's products object as raw JSON. setRequestParams must run before request, which copies
 * the session id and the id list into the map. hanler then stores the object for getProducts.
 */
package com.dangdang.buy2.secondkill.api;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class SecondKillProgressRequest extends ApiRequest {
	private String activityId;
	private JSONObject products;
	private String productIds;

	public static ChangeQuickRedirect changeQuickRedirect;

	public SecondKillProgressRequest(Context c) {
		super(c);
	}

	/**
	 * 开始请求所需要用到的数据
	 */
	public final void setRequestParams(String activityId,String productIds) {
		this.activityId = activityId;
		this.productIds = productIds;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19037, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "seckill_progress");//固定参数
		params.put("activity_id", this.activityId);
		// productIds goes out as one string, exactly as the caller passed it.
		params.put("product_ids", this.productIds);
	}

	
	/**
	 * 解析数据
	 */
	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19038, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		if (JSONObject.NULL.equals(json)) {
			return;
		}
		// Read from the top level of the reply, not from data; it becomes null when the key is
		// absent or is not an object.
		products = json.optJSONObject("products");
	}

	/**
	 * 返回得到的product
	 */
	public final JSONObject getProducts() {
		return products;
	}
}
