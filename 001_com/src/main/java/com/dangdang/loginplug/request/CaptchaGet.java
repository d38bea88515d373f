/*
 * Fetches a captcha. request sends the action get_captcha, and hanler copies captcha_url and
 * captcha_key from the reply into public fields. Each field becomes an empty string when its key
 * is absent.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest2;

public final class CaptchaGet extends ApiRequest2
{
	public static ChangeQuickRedirect changeQuickRedirect;
	public String captchaUrl;
	public String captchaKey;

	public CaptchaGet(Context context)
	{
		super(context);
	}

	@Override
	public final void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36454,new Class[]{Map.class},void.class).isSupported)return;
		params.put("action", "get_captcha");
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject data)
	{
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36455,new Class[]{JSONObject.class},void.class).isSupported)return;
		super.hanler(data);
		// Both values are read from the top level of the reply, not from a nested data object.
		captchaUrl = data.optString("captcha_url");
		captchaKey = data.optString("captcha_key");
	}
}
