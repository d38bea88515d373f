/*
 * Requests an account's merge and bind state. request adds the c=account-merge and a=basic-info
 * entries to the parameter map, and getGatewayUrl builds the URL for the /mapi7/account-merge path
 * through HttpHelper. hanler reads data.result.bind_status from the reply into the public
 * bindStatus field, which callers read once the response has been handled.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.utils.HttpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest2;

public final class AccountMergeInfo extends ApiRequest2
{
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Stays at its default 0 until a reply passes checkResponse and carries a data.result object.
	 * It then takes bind_status, or -1 when that key is missing or not a number.
	 */
	public int bindStatus;

	public AccountMergeInfo(Context context)
	{
		super(context);
		HttpHelper.applyHttpsSetting(context, this);
	}

	@Override
	public final void request(Map<String, String> params)
	{
		// When PatchProxy reports the call as supported through changeQuickRedirect, the method
		// returns at once and adds none of the entries below.
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36451,new Class[]{Map.class},void.class).isSupported)return;
		super.request(params);
		params.put("c", "account-merge");
		params.put("a", "basic-info");
	}

	@Override
	public final void hanler(JSONObject data)
	{
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36452,new Class[]{JSONObject.class},void.class).isSupported)return;
		super.hanler(data);
		if (!checkResponse())
		{
			return;
		}
		JSONObject dataObject = data.optJSONObject("data");
		if(null == dataObject)
		{
			return;
		}
		JSONObject result = dataObject.optJSONObject("result");
		if(null == result)
		{
			return;
		}

		bindStatus = result.optInt("bind_status", -1);
	}
	@Override
	public final String getGatewayUrl(Map<String, String> params)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36453, new Class[]{Map.class}, String.class);
		if (result.isSupported) return (String) result.result;
		return HttpHelper.buildUrl(mContext,params,"/mapi7/account-merge");
	}
}
