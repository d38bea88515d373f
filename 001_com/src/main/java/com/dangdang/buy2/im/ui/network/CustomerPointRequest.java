/*
 * Asks the account service for a user's points balance and keeps it as text for getPoint. request
 * adds tenant, user and a fixed platform value after the base token and targets the chat server
 * host; hanler reads the balance from the reply's "data" object.
 */
package com.dangdang.buy2.im.ui.network;

import android.content.Context;

import com.dangdang.buy2.im.ui.util.ServerHostResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户积分
 */
public final class CustomerPointRequest extends KefuBaseRequest {
	public static ChangeQuickRedirect patchRedirect163;
	private String tenantId;
	/**
	 * Null until hanler has parsed a reply that has a "data" object; read through getPoint.
	 */
	private String point;
	private String userId;
	
	
	public CustomerPointRequest(Context context, String tenantId, String userId) {
		super(context);
		this.tenantId = tenantId;
		this.userId = userId;
	}

	@Override
	public final void request(Map<String, String> requestParams) {
		if (PatchProxy.proxy(new Object[]{requestParams},this,patchRedirect163, false, 12899, new Class[]{Map.class}, Void.TYPE).isSupported){ return;}
		super.request(requestParams);
		requestParams.put("tenantId", tenantId);
		requestParams.put("userId", userId);
		requestParams.put("fromPlatform", "2");
		setDomain(ServerHostResolver.getServerHost(mContext));
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json},this,patchRedirect163, false, 12900, new Class[]{JSONObject.class}, Void.TYPE).isSupported){ 	return;}
		super.hanler(json);
		try {
			// getJSONObject throws when "data" is missing or not an object, and the catch then
			// leaves point unchanged; the reply's code is not checked.
			JSONObject object = json.getJSONObject("data");
			if(object != null){
				//积分
				point = object.optString("point", "0");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getPoint() {
		return point;
	}

	@Override
	public final String getGatewayUrl(Map<String, String> urlParams) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{urlParams}, this, patchRedirect163, false, 12901, new Class[]{Map.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Release path "/kefu/accountService/getCustPoint?", debug path
		// "/accountService/getCustPoint?".
		return basePath + "/accountService/getCustPoint?";
	}
}
