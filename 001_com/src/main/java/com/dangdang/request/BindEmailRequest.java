/*
 * Builds the parameters for the account_bind_email action from the public fields, which must be
 * set before request is called.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定邮箱
 */
public final class BindEmailRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	public BindEmailRequest(Context ctx) {
		super(ctx);
	}

	public String pid;
	public String vcode;// 验证码
	public String mobile;//手机
	public String email;
	public String paymentPassword;
	public String newEmail;// 邮箱
	public String newVcode;// 验证码

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 32012, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 32013, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "account_bind_email");
		// A non-empty pid replaces the vcode, mobile and email fields: pid "p1" sends pid only,
		// while an empty pid sends whichever of those three are non-empty.
		if (!CommonUtils.isEmptyString(pid)) {
			params.put("pid", pid);
		} else {
			if (!CommonUtils.isEmptyString(vcode))
				params.put("vcode", vcode);
			if (!CommonUtils.isEmptyString(mobile))
				params.put("mobile", mobile);
			if (!CommonUtils.isEmptyString(email))
				params.put("email", email);
		}
		if (!CommonUtils.isEmptyString(paymentPassword))
			params.put("payment_password", paymentPassword);
		// new_email and new_vcode are put unconditionally, even when unset, unlike
		// payment_password which is sent only when non-empty.
		params.put("new_email", newEmail);
		params.put("new_vcode", newVcode);
		super.request(params);
	}
}
