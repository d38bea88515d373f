/*
 * Asks whether a payment password is set. request sends the action get_payment_password_isset to
 * the path of the same name built by HttpHelper. hanler stores the PaymentPassIsset_flg value, and
 * isPaymentPasswordSet returns it as a string.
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

public final class PaymentPasswordCheck extends ApiRequest2
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String issetFlag;

	/**
	 * Returns the raw flag string without turning it into a boolean. It is null until a non-null
	 * reply has been handled.
	 */
	public final String isPaymentPasswordSet()
	{
		return issetFlag;
	}

	public PaymentPasswordCheck(Context context)
	{
		super(context);
		HttpHelper.applyHttpsSetting(context,this);
	}

	@Override
	public final void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36456,new Class[]{Map.class},void.class).isSupported)return;
		params.put("action", "get_payment_password_isset");
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject data)
	{
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36457,new Class[]{JSONObject.class},void.class).isSupported)return;
		super.hanler(data);
		if (JSONObject.NULL.equals(data))
		{
			return;
		}
		// optString gives an empty string when the key is missing, so once a reply is handled the
		// flag is never null.
		issetFlag = data.optString("PaymentPassIsset_flg");
	}
	
	@Override
	public final String getGatewayUrl(Map<String, String> params)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36458, new Class[]{Map.class}, String.class);
		if (result.isSupported) return (String) result.result;
		return HttpHelper.buildUrl(mContext,params,"/mapi/get_payment_password_isset");
	}

}
