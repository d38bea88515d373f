/*
 * Queries the coupon service for the unactivated amount and count and stores both strings from the
 * reply's data object. request adds the routing keys "a" and "c", and hanler reads the fields;
 * only the count has a getter.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class UnActiveAmountRequest extends ApiRequest
{
	public static ChangeQuickRedirect changeQuickRedirect;
	private String ddbUnActiveAmount;
	private String ddbUnActiveCount;

	public UnActiveAmountRequest(Context context)
	{
		super(context);
	}

	@Override
	public final void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[] {
			params
		}, this, changeQuickRedirect, false, 32827, new Class[] {
			Map.class
		}, Void.TYPE).isSupported)
		{
			return;
		} else
		{
			params.put("a", "ddb-un-active-amount");
			params.put("c", "coupon");
			super.request(params);
			return;
		}
	}

	@Override
	public final void hanler(JSONObject jsonObject)
	{
		if (PatchProxy.proxy(new Object[] {
			jsonObject
		}, this, changeQuickRedirect, false, 32828, new Class[] {
			JSONObject.class
		}, Void.TYPE).isSupported)
		{
			return;
		}
		super.hanler(jsonObject);
		// When CommonUtils.isNullJson flags the reply or its data object, both fields keep their
		// earlier values, which are null on a fresh request.
		if (CommonUtils.isNullJson(jsonObject))
			return;
		JSONObject object = jsonObject.optJSONObject("data");
		if (CommonUtils.isNullJson(object))
		{
			return;
		} else
		{
			// The values are kept as the strings sent; no number parsing happens here.
			ddbUnActiveAmount = object.optString("ddbUnActiveAmount");
			ddbUnActiveCount = object.optString("ddbUnActiveCount");
			return;
		}
	}

	public final String getDdbUnActiveCount()
	{
		return ddbUnActiveCount;
	}
}
