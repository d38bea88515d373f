/*
 * Asks the coupon service for the award password type of one money id and keeps the two strings
 * from the reply. request adds the routing keys "a" and "c" plus moneyId, and hanler then fills
 * the fields that the getters return.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class AwardPwdTypeRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String moneyId;
	private String awardPwdType;
	private String pwdMobilePhone;

	public AwardPwdTypeRequest(Context context, String moneyId)
	{
		super(context);
		this.moneyId = moneyId;
	}

	@Override
	public final void request(Map<String, String> params)
	{
		// When a loaded patch reports the call as supported, the patch has already run, so the
		// body below is skipped.
		if (PatchProxy.proxy(new Object[] {
			params
		}, this, changeQuickRedirect, false, 32825, new Class[] {
			Map.class
		}, Void.TYPE).isSupported)
		{
			return;
		} else
		{
			params.put("a", "query-award-pwd-type");
			params.put("c", "coupon");
			params.put("moneyId", moneyId);
			super.request(params);
			return;
		}
	}

	@Override
	public final void hanler(JSONObject object)
	{
		if (PatchProxy.proxy(new Object[] {
			object
		}, this, changeQuickRedirect, false, 32826, new Class[] {
			JSONObject.class
		}, Void.TYPE).isSupported)
		{
			return;
		}
		super.hanler(object);
		if (object == null)
		{
			return;
		} else
		{
			// optString gives an empty string for a missing key; before any reply is handled, both
			// fields stay null.
			awardPwdType = object.optString("awardPwdType");
			pwdMobilePhone = object.optString("pwdMobilePhone");
			return;
		}
	}

	public final String getAwardPwdType()
	{
		return awardPwdType;
	}

	public final String getPwdMobilePhone()
	{
		return pwdMobilePhone;
	}
}
