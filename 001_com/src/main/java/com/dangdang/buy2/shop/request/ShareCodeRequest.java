/*
 * Builds the parameters for a shop share-code call with the toast turned off, and when the
 * response passes checkResponse, copies the shop name, logo and code from its result object into
 * public fields for the caller to read after handling.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * 获取店铺二维码
 *
 */
public final class ShareCodeRequest extends ApiRequest {
	public String shopName;
	public String logo;
	public String code;
	
	private String shopId;
	private String pageId;

	public ShareCodeRequest(Context context, String shopId, String pageId) {
		super(context);
		this.shopId = shopId;
		this.pageId = pageId;
		setShowToast(false);
	}
	
	@Override
	public final void request(Map<String, String> map) {
		super.request(map);
		map.put("a", "get-shopcode");
		map.put("c", "share");
		map.put("shop_id", this.shopId);
		map.put("page_id", this.pageId);
		map.put("shop_type", "1");
	}
	
	@Override
	public final void hanler(JSONObject jsonResult) {
		super.hanler(jsonResult);
		try {
			boolean check = checkResponse();
			if(check) {
				 // Missing keys give empty strings from optString; if result is absent, the check
				 // fails or parsing throws, the fields keep their previous values, which are null
				 // on a new instance.
				 JSONObject root = jsonResult.optJSONObject("result");
				 if(root != null) {
					 shopName = root.optString("shop_name");
					 logo = root.optString("logo");
					 code = root.optString("code");
				 }
			}
		} catch (Exception e) {
			//解析异常时忽略
		}
	}
}
