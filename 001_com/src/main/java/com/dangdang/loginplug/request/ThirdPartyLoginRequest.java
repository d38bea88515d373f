/*
 * Performs a third-party login for the provider named by thirdName. request sends the third-party
 * ids and session, the QQ union id, an optional device identifier and device info to
 * /mapi/login_third over HTTPS. On errorCode 1, hanler shows the status message as a toast; on
 * errorCode 45 it stops. Otherwise it sets four binding flags from 0/1 integers and copies user
 * and task fields into the LoginInfo returned by getLoginInfo.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.utils.HttpSchemeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThirdPartyLoginRequest extends DeviceInfoRequest {
	public static ChangeQuickRedirect changeQuickRedirect;
	public boolean weixinLogin;
	public boolean bindDangdang;
	public boolean bindMobile;
	public boolean weixinBindDangdang;
	/**
	 * These defaults are overwritten by the constructor with whatever the caller passes, null
	 * included.
	 */
	private String custThirdId = "";
	private String wxOpenId = "";
	private String thirdName = "";
	private String thirdSession = "";
	/**
	 * Set through setQqUnionId before request; otherwise it is sent as null.
	 */
	private String qqUnionId;
	private LoginInfo loginInfo;
	/**
	 * Must be set by the caller before request, which sends it only when non-empty.
	 */
	public String zenbedexUdid;


	public ThirdPartyLoginRequest(Context context, String custThirdId, String wxOpenId, String thirdName, String thirdSession) {
		super(context);
		this.custThirdId = custThirdId;
		this.wxOpenId = wxOpenId;
		this.thirdName = thirdName;
		this.thirdSession = thirdSession;

		loginInfo = new LoginInfo();
		HttpSchemeHelper.configureHttps(context,this);
	}

	public final LoginInfo getLoginInfo() {
		return loginInfo;
	}

	public final void setQqUnionId(String qqUnionId) {
		this.qqUnionId = qqUnionId;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31630, new Class[]{Map.class}, void.class).isSupported) {
			return;
		}
		params.put("action", "login_third");
		params.put("cust_third_id", custThirdId);
		params.put("wx_open_id", wxOpenId);

		params.put("third_name", thirdName);
		params.put("third_session", thirdSession);
		params.put("qq_union_id", qqUnionId);
		// thirdName must be non-null here; for sina, the wxOpenId value is also sent as
		// access_token.
		if (thirdName.equals("sina")) {
			params.put("access_token", wxOpenId);
		}

		if (zenbedexUdid != null && !"".equals(zenbedexUdid)) {
			params.put("zenbedex_udid", zenbedexUdid);
		}

		// Device info is appended after all login fields are in the map.
		params = appendDeviceInfo(params);
		super.request(params);
	}



	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31631, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		super.hanler(json);

		if (json == null) {
			return;
		}
		int errorCode = json.optInt("errorCode");
		// For errorCode 1, statusMsg is shown and parsing continues below; if statusMsg is
		// missing, getString throws, and the exception is caught and printed.
		if (errorCode == 1) {
			try {
				String errorMessage = json.getString("statusMsg");
                ToastManager.getInstance(mContext).showText(errorMessage);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		// 45 ends handling before any flag or LoginInfo field is written.
		if (errorCode == 45)
			return;

		// Each flag is true only for the value 1; a missing key counts as 0.
		weixinLogin = json.optInt("weixin_login", 0) == 1;
		bindDangdang = json.optInt("bind_dangdang", 0) == 1;
		bindMobile = json.optInt("bind_mobile", 0) == 1;
		weixinBindDangdang = json.optInt("weixin_bind_dangdang", 0) == 1;

		JSONObject userInfo = json.optJSONObject("userinfo");

		// Without userinfo, loginInfo keeps its earlier values and task_msg is not read.
		if (JSONObject.NULL.equals(userInfo) || userInfo == null)
			return;

		String head = userInfo.optString("cust_img");
		loginInfo.setCust_img(head);
		loginInfo.setCustid(userInfo.optString("custid"));
		loginInfo.setToken_id(userInfo.optString("token_id"));
		loginInfo.setNickname(userInfo.optString("nickname"));
		loginInfo.setViptype(userInfo.optString("viptype"));
		loginInfo.setEmail(userInfo.optString("email"));
		loginInfo.setPhone(userInfo.optString("phone"));
		loginInfo.setMdd_code(userInfo.optString("mdd_code"));

		JSONObject task_msg = json.optJSONObject("task_msg");
		// Without task_msg, errorMsg and address_yb keep their earlier values.
		if (JSONObject.NULL.equals(task_msg) || task_msg == null)
			return;
		loginInfo.setErrorMsg(task_msg.optString("errorMsg"));
		loginInfo.setAddress_yb(task_msg.optString("address_yb"));
	}

	@Override
	public final String getGatewayUrl(Map<String, String> params) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31632, new Class[]{Map.class},
				String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return HttpSchemeHelper.buildBaseUrl(mContext, params, "/mapi/login_third");
	}
}
