/*
 * Asks the server whether coupons of one activity have been taken, and collects per-activity award
 * counts from the reply. request adds the action and activity number, hanler parses the reply into
 * awardNums, and getAwardNums exposes that map afterwards. enableCouponGateway must run before the
 * URL is built to switch to the coupon endpoint.
 */
package com.dangdang.business.product.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券 coupon
 * 
 */
public final class CouponRequest extends ApiRequest2
{
	private String activeNum;
	/**
	 * Keyed by activitySerialNum; a later entry with the same serial number overwrites the earlier
	 * count.
	 */
	private HashMap<String, Integer> awardNums = new HashMap<String, Integer>();
	private boolean useCouponGateway = false;
	
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public CouponRequest(Context context, String activeNum)
	{
		super(context);
		this.activeNum = activeNum;
	}

	@Override
	public void request(Map<String, String> params)
	{
		if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 2146, new Class[] { Map.class }, Void.TYPE).isSupported)
		{
			return;
		}
		// Base parameters go in first, so the action and active_num put here replace any
		// same-named keys set by super.request.
		super.request(params);
		params.put("action", "has_taken_coupon");
		params.put("active_num", activeNum);
	}
	
	@Override
	public void hanler(JSONObject json)
	{
		if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 2147, new Class[] { JSONObject.class }, Void.TYPE).isSupported)
		{
			return;
		}
		super.hanler(json);
		// super.hanler has already run even for a null json; only the parsing below is skipped.
		if (json == null) return;
		
		JSONArray data = json.optJSONArray("data");
		if (data != null && data.length() > 0)
		{
			JSONObject obj = null;
			int amount = data.length();
			for (int i = 0; i < amount; i++)
			{
				obj = data.optJSONObject(i);
				// optJSONObject returns null for entries that are not objects, and those entries
				// are skipped.
				if (obj != null && !JSONObject.NULL.equals(obj))
				{
					String key = obj.optString("activitySerialNum");
					int value = obj.optInt("activityAwardNum");
					awardNums.put(key, value);
				}
			}
		}
	}
	
	@Override
	public String getGatewayUrl(Map<String, String> params)
	{
		PatchProxyResult proxy = PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 2148, new Class[] { Map.class }, String.class);
		if (proxy.isSupported)
		{
			return (String) proxy.result;
		}
		
		// Read each time the URL is built, so the switch only takes effect if enableCouponGateway
		// runs before the request is sent.
		if (useCouponGateway)
		{
			return "/mapi/coupon/index.php?";
		}
		
		return super.getGatewayUrl(params);
	}
	
	public HashMap<String, Integer> getAwardNums()
	{
		// Returns the live map, not a copy; it stays empty until hanler has processed a reply that
		// contains data.
		return awardNums;
	}
	
	public void enableCouponGateway()
	{
		useCouponGateway = true;
	}
}
