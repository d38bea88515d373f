/*
 * Fetches the current user's profile and copies the reply's data object field by field onto an
 * AgileUserInfo, which createBean returns. request sets its parameters before the base request
 * runs. hanler fills userInfo and only then calls the base handler.
 */
package com.dangdang.business.product.request;

import android.content.Context;

import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.business.product.model.AgileMYDDModel;
import com.dangdang.buy2.agilemydang.model.AgileUserInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取个人信息
 * 
 */
public final class UserInfoRequest extends BaseJsonRequest
{
	private AgileUserInfo userInfo;
	protected AgileMYDDModel userModel = new AgileMYDDModel();
	
	public static ChangeQuickRedirect changeQuickRedirect;
	public UserInfoRequest(Context context)
	{
		super(context);
	}

	@Override
	public void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 2144, new Class[] { Map.class }, Void.TYPE).isSupported)
		{
			return;
		}
		params.put("c", "my-dang-dang");
		params.put("a", "user-info");
		params.put("result_format", "1");
		super.request(params);
	}

	@Override
	public void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 2145, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}
		JSONObject res = json.optJSONObject("data");
		// A missing data object comes back as null, which JSONObject.NULL.equals treats as equal,
		// so hanler returns here without calling super.hanler or replacing userInfo.
		if (JSONObject.NULL.equals(res))
		{
			return;
		}

		userInfo = new AgileUserInfo();
		// Each field defaults to an empty string when absent, so none of them is null after a
		// parse.
		userInfo.displayId = res.optString("display_id", "");
		userInfo.faceUrl = res.optString("faceurl", "");
		userInfo.gender = res.optString("gender", "");
		userInfo.nickname = res.optString("nickname", "");
		userInfo.viptype = res.optString("viptype", "");
		userInfo.custId = res.optString("custid", "");
		userInfo.email = res.optString("email", "");
		userInfo.phone = res.optString("phone", "");
		userInfo.mddCode = res.optString("mdd_code", "");
		userInfo.tokenId = res.optString("token_id", "");
		super.hanler(json);
	}

	@Override
	public AgileUserInfo createBean()
	{
		// Null until a reply with data has been handled; after that it holds the values from the
		// latest such reply.
		return this.userInfo;
	}
}
