/*
 * Requests a second-version captcha with the action get_captcha_v2, sent to the /mapi/user path
 * that HttpHelper builds. hanler keeps the numeric errorCode. It then turns the whole reply back
 * into a JSON string and binds it onto a TextVerifyGetModel with Gson, replacing the empty model
 * created at construction.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.loginplug.model.TextVerifyGetModel;
import com.dangdang.utils.HttpHelper;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest2;

@NBSInstrumented
public final class CaptchaV2Get extends ApiRequest2
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public int errorCode;
	/**
	 * Starts as an empty model, so callers that read it before a reply arrives see a non-null
	 * object. hanler replaces this instance instead of filling it.
	 */
	public TextVerifyGetModel verifyModel = new TextVerifyGetModel();

	public CaptchaV2Get(Context context)
	{
		super(context);
		HttpHelper.applyHttpsSetting(context,this);
	}

	@Override
	public final void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36459,new Class[]{Map.class},void.class).isSupported)return;
		params.put("action", "get_captcha_v2");
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject data)
	{
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36460,new Class[]{JSONObject.class},void.class).isSupported)return;
		super.hanler(data);
		errorCode = data.optInt("errorCode");
		Gson gson = new Gson();
		String json = null;
		if (!(data instanceof JSONObject)) {
			json = data.toString();
		} else {
			// The reply is turned back into text so that Gson can bind every top-level field onto
			// the model, not just errorCode.
			json = NBSJSONObjectInstrumentation.toString(data);
		}
		verifyModel = NBSGsonInstrumentation.fromJson(gson,json, TextVerifyGetModel.class);
	}
	
	@Override
	public final String getGatewayUrl(Map<String, String> params)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36461, new Class[]{Map.class}, String.class);
		if (result.isSupported) return (String) result.result;
		return HttpHelper.buildUrl(mContext,params,"/mapi/user");
	}

}
