/*
 * Looks up product details for the Q&A screen by product id. request sends the id as productId
 * under action product-info. hanler reads response.data.product into the single QaSummary held by
 * this request, which getProductInfo returns.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

import com.dangdang.buy2.productqa.model.QaSummary;
import com.dangdang.request.ApiRequest;

/**
 * 问大家Pid取得产品信息
 */
public final class ProductInfoRequest extends ApiRequest {

	public static ChangeQuickRedirect patchRedirect;

	public ProductInfoRequest(Context p_context, String pid) {
		super(p_context);
		this.pid = pid;
	}

	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18325, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		param.put("a", "product-info");
		param.put("c", "question");
		param.put("productId", pid);
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this, patchRedirect, false, 18326, new Class[] { JSONObject.class }, void.class).isSupported) {
			return;
		}
		super.hanler(jo);
		if (isNullJSONObject(jo)) {
			return;
		}
		JSONObject data = jo.optJSONObject("data");
		if (isNullJSONObject(data)) {
			return;
		}
		// Each missing level (response, data, product) returns early and leaves productInfo as the
		// default-constructed object, not null.
		JSONObject product = data.optJSONObject("product");
		if (isNullJSONObject(product)) {
			return;
		}
		// optInt gives 0 when pid is absent or cannot be read as a number.
		productInfo.qaId = product.optInt("pid");
		productInfo.title = product.optString("icon");
		productInfo.url = product.optString("product_name");
	}

	private QaSummary productInfo = new QaSummary();
	/** 商品pid */
	private String pid;

	public final QaSummary getProductInfo() {
		return productInfo;
	}

}
