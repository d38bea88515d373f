/*
 * Builds a third-party login request from the action login_third_alipay, the supplied auth code
 * and device info. createAuthCode chooses how the reply is read. When it is set, hanler only
 * stores the info string for getAlipayInfo. When it is not, hanler pulls user_id and real_name
 * from the info object and passes them, with access_token, to the LoginResultDispatcher singleton.
 */
package com.dangdang.loginplug.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.loginplug.c.LoginResultDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public class AlipayLogin extends DeviceInfoRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String authCode;
	private boolean createAuthCode;
	private String alipayInfo;
	private String userId;
	private String realName;

	public AlipayLogin(Context context, String authCode, boolean createAuthCode)
	{
		super(context);
		this.createAuthCode = false;
		this.authCode = authCode;
		this.createAuthCode = createAuthCode;
	}

	public final String getAlipayInfo()
	{
		return alipayInfo;
	}

	@Override
	public void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36462,new Class[]{Map.class},void.class).isSupported)return;
		params.put("action", "login_third_alipay");
		params.put("auth_code", authCode);
		// Later puts go into the map that appendDeviceInfo returns, and that same map is what
		// super.request receives.
		params = appendDeviceInfo(params);
		if (createAuthCode)
		{
			params.put("create_auth_code", "1");
		}
		super.request(params);
	}

	@Override
	public void hanler(JSONObject data)
	{
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36463,new Class[]{JSONObject.class},void.class).isSupported)return;
		super.hanler(data);
		if (data == null)
		{
			return;
		}
		// optInt gives 0 both for an errorCode of 0 and for a missing or non-numeric one, so all
		// of these count as success here.
		if (data.optInt("errorCode") == 0)
		{
			if (createAuthCode)
			{
				alipayInfo = data.optString("info");
			}
			else
			{
				JSONObject info = data.optJSONObject("info");
				String token = data.optString("access_token", "");
				if(null != info)
				{
					try
					{
						userId = info.optString("user_id");
						realName = info.optString("real_name");
						// An empty real_name falls back to user_id. For example, {user_id:"u1",
						// real_name:""} gives realName "u1".
						if (TextUtils.isEmpty(realName))
						{
							realName = info.optString("user_id");
						}
					}
					catch (Exception e)
					{
						realName = info.optString("user_id");
					}
				}
				// Also runs when info is absent, and then userId and realName keep whatever values
				// they already held.
				LoginResultDispatcher.getInstance().notifyLogin(userId, "alipay", realName, "", token);
			}
		}
	}

}
