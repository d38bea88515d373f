/*
 * Builds the parameters for one of two account checks and reads the reply. With smsMode set,
 * request sends an SMS check that carries the product id, the code and the mobile number. Without
 * it, request sends a check on the product id alone. hanler records remain_time for every reply.
 * After a successful SMS check, it also keeps the "userinfo" object as a JSON string.
 */
package com.dangdang.verify.net;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

/**
 * 验证账号
 */
@NBSInstrumented
public final class AccountCheckRequest extends ApiRequest2 {
	public static ChangeQuickRedirect patchRedirect;
	public String productId;
	public boolean smsMode;
	public String smsCode;
	/** The account's mobile, sent with the SMS check. */
	public String mobile;
	public String userInfoJson;

	/**
	 * Only whether it is empty matters in this class, and that picks the step number.
	 */
	public String verifyTicket;

	public AccountCheckRequest(Context context) {
		super(context);
	}

	@Override
	public final void request(Map<String, String> map) {
		if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 39409, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		if (smsMode) {
			map.put("action", "login_sms_check");
			// An empty ticket sends step "2" and a non-empty ticket sends step "4".
			if (StringUtils.isEmpty(verifyTicket)) {
				map.put("step", "2");
			} else {
				map.put("step", "4");
			}
			map.put("product_id", productId);
			map.put("code", smsCode);
			map.put("mobile", mobile);
		} else {
			map.put("action", "loginapi_check_pid");
			map.put("pid", productId);
		}
		// The parameters are added before the superclass call so the request it builds includes
		// them.
		super.request(map);
	}

	/**
	 * Filled for every reply that reaches hanler, successful or not. It is 0 when the key is
	 * absent.
	 */
	public int remainTime;

	@Override
	public final void hanler(JSONObject response) {
		if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 39410, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(response);
		remainTime = response.optInt("remain_time", 0);
		// userInfoJson changes only in SMS mode and only when checkResponse passes. Otherwise it
		// keeps its earlier value.
		if (checkResponse() && smsMode) {
			JSONObject userInfo = response.optJSONObject("userinfo");
			if (userInfo != null) {
				// For a non-null JSONObject the instanceof test is always true, so the
				// NBS-instrumented toString is the one used.
				this.userInfoJson = !(userInfo instanceof JSONObject) ? userInfo.toString() : NBSJSONObjectInstrumentation.toString(userInfo);
			}
		}
	}
}
