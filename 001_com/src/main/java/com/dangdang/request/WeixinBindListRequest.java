/*
 * Requests the make-weixin-list action of account-merge for the uid field and, when checkResponse
 * passes, copies the reply's userinfo object into a new BindLoginModel. uid must be set before
 * request; loginModel stays null when the check fails or before hanler has run.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.verify.model.BindLoginModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class WeixinBindListRequest extends ApiRequest {
	public static ChangeQuickRedirect changeQuickRedirect;

	public WeixinBindListRequest(Context ctx) {
		super(ctx);
	}

	public String uid;
	public BindLoginModel loginModel;

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 31912, new Class[] { Map.class }, Void.TYPE).isSupported) {
			return;
		}
		super.request(params);
		params.put("c", "account-merge");
		params.put("a", "make-weixin-list");
		params.put("bind", "1");
		params.put("uid", uid);
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 31913, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		if (checkResponse()) {
			// Missing keys inside userinfo become "" through optString.
			JSONObject userInfoObj = json.optJSONObject("userinfo");
			// A fresh model is made on each successful reply, replacing any earlier one.
			loginModel = new BindLoginModel();
			loginModel.custId = userInfoObj.optString("cust_id");
			loginModel.nickName = userInfoObj.optString("nickname");
			loginModel.vipType = userInfoObj.optString("viptype");
			loginModel.tokenId = userInfoObj.optString("token_id");
			loginModel.permanentId = userInfoObj.optString("permanent_id");
		}
	}
}
