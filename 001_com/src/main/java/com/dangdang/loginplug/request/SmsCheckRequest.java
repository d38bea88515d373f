/*
 * Runs one step of the SMS quick-login flow with action login_sms_check, sending the mobile
 * number, the code or token, and the step. Step "4" is the actual login: it adds vcode and a
 * device id, switches to POST, and on errorCode 0 fills LoginInfo from userinfo and task_msg.
 * Every step stores errorCode and errorMsg. step must be set before request is called, because
 * both request and hanler compare it.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 短信快捷登录验证码验证
 */
public final class SmsCheckRequest extends ApiRequest {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 用户返回的用户信息
	 */
	private LoginInfo loginInfo;

	/** 验证步骤，为4时是登录 **/
	public String step;

	/** 手机号 **/
	private String mobile;

	/** 验证码或者token **/
	private String code;

	/** 返回码 **/
	public int errorCode;

	/** 返回的错误信息 **/
	public String errorMsg;

	/**
	 * step=4时随请求上传
	 */
	public String vcode = "";

	public SmsCheckRequest(Context context) {
		super(context);
		loginInfo = new LoginInfo();
	}

	/** 返回的用户信息 **/
	public final LoginInfo getLoginInfo() {
		return loginInfo;
	}

	/**
	 * @param mobile
	 *            手机号
	 * @param code
	 *            验证码，或者token
	 */
	public final void setMobileAndCode(String mobile, String code) {
		this.mobile = mobile;
		this.code = code;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31641, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "login_sms_check");
		params.put("step", step);
		params.put("code", code);
		// vcode is only sent on the login step; for other steps it is ignored.
		if (step.equals("4")) {
			params.put("vcode", vcode);
		}
		params.put("mobile", mobile);
		// 登录时上传同盾udid并使用POST
		if("4".equals(step)){
			// The device id comes from FMAgent for the application context and is attached only
			// when it is non-empty; POST is set only, never reset, on this instance.
			String udid = FMAgent.onEvent(mContext.getApplicationContext());
			if (udid != null && !"".equals(udid)) {
				params.put("zenbedex_udid",udid);
			}
			setRequestPost(true);
		}
		super.request(params);
	}

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31642, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);
		if (response != null) {
			// These two fields are filled for every step, and callers read them directly.
			errorCode = response.optInt("errorCode");
			errorMsg = response.optString("errorMsg");
			/** step=4，是登录判断 **/
			if (step.equals("4") && (errorCode == 0)) {
				JSONObject userinfo = response.optJSONObject("userinfo");
				if (userinfo != null) {
					loginInfo.setCust_img(userinfo.optString("cust_img"));
					loginInfo.setCustid(userinfo.optString("custid"));
					loginInfo.setNickname(userinfo.optString("nickname"));
					loginInfo.setToken_id(userinfo.optString("token_id"));
					loginInfo.setViptype(userinfo.optString("viptype"));
					loginInfo.setEmail(userinfo.optString("email"));
					loginInfo.setPhone(userinfo.optString("phone"));
					loginInfo.setMdd_code(userinfo.optString("mdd_code"));
				}
				JSONObject taskMsg = null;
				taskMsg = response.optJSONObject("task_msg");
				if(taskMsg == null || JSONObject.NULL.equals(taskMsg)){
					return;
				}

				loginInfo.setErrorMsg(taskMsg.optString("errorMsg"));
				loginInfo.setAddress_yb(taskMsg.optString("address_yb"));
			}
		}
	}

}
