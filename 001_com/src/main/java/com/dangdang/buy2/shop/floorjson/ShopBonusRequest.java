/*
 * Asks the shop endpoint to collect a shop bonus. request puts c=shop, a=collect-shop-get-bonus,
 * the shop id and the activity serial numbers into the parameter map, then the parent request
 * sends it to the path returned by getGatewayUrl.
 */
package com.dangdang.buy2.shop.floorjson;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class ShopBonusRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String shopId;
	private String activitySerialNumbers;

	public ShopBonusRequest(Context context, String shopId, String activitySerialNumbers) {
		super(context);
		this.shopId = shopId;
		this.activitySerialNumbers = activitySerialNumbers;
	}

	@Override
	public void request(Map<String, String> map) {
		// When a patch redirect handles this call, no parameters are added and nothing is sent.
		if (PatchProxy.proxy(new Object[] { map }, this, changeQuickRedirect, false, 23495, new Class[] { Map.class }, Void.TYPE).isSupported)
			return;
		map.put("c", "shop");
		map.put("a", "collect-shop-get-bonus");
		map.put("ddshop_id", this.shopId);
		map.put("activitySerialNumbers", this.activitySerialNumbers);
		super.request(map);
	}

	@Override
	public String getGatewayUrl(Map<String, String> map) {
		return "/mapi7/shop/index.php?";
	}
}
