/*
 * Looks up a group banner for one product. The constructor stores the product, shop and category.
 * request copies them into the parameter map together with fixed routing keys, and hanler fills
 * the public result and linkUrl fields that callers read once the response is handled.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class GroupBannerRequest extends ApiRequest2{

	public static ChangeQuickRedirect changeQuickRedirect;
	private String productId;  
	private String shopId;
	private String category;
	public String result;
	public String linkUrl;
	
	public GroupBannerRequest(Context ctx,String productId,String shopId,String category) {
		super(ctx);
		this.productId = productId;
		this.shopId = shopId;
		this.category = category;
		
	}
	
	@Override
	public final void request(Map<String, String> params) {
		// When PatchProxy reports the call as supported, the redirected implementation has already
		// run and this body is skipped.
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19195, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		params.put("productId", this.productId);
		params.put("shopId", this.shopId);
		params.put("category",this.category);
		params.put("type", "4");
		params.put("platform", "4");
		params.put("c", "mina");
		params.put("a", "get-group-banner");
		super.request(params);
	}
	
	@Override
	public final void hanler(JSONObject request_jo) {
		if (PatchProxy.proxy(new Object[]{request_jo}, this, changeQuickRedirect, false, 19196, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(request_jo);
		
		// Parsing stops when the inherited isNullJson check holds, and result and linkUrl keep
		// their earlier values. Otherwise optString yields "" for a missing key.
		if(isNullJson(request_jo)) return;
		this.result = request_jo.optString("result");
		this.linkUrl = request_jo.optString("linkUrl");
	}
	

}
