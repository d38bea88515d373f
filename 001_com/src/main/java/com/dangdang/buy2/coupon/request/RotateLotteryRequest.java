/*
 * Asks the gateway for a rotate challenge tied to an activity serial number and copies the reply
 * into the CaptchaResult the caller passed in. request adds activitySerialNumber before the base
 * class fills the map, and getRequestUrl defers to the base. The caller reads the CaptchaResult
 * after hanler runs; this class keeps no copy of its own.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;

import com.dangdang.buy2.coupon.model.CaptchaResult;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class RotateLotteryRequest extends ApiRequest2 {
	public static ChangeQuickRedirect patchRedirect;

	private String serialNumber;

	private CaptchaResult result;

	public RotateLotteryRequest(Context context, String serialNumber, CaptchaResult result) {
		super(context);
		this.serialNumber = serialNumber;
		this.result = result;
	}

	@Override
	public final void request(Map<String, String> map) {
		if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 11827, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// serialNumber is added without the emptiness check that the purchase request applies to
		// its optional keys.
		map.put("activitySerialNumber", serialNumber);
		super.request(map);
	}

	@Override
	public final String getRequestUrl() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11828, new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		return super.getRequestUrl();
	}

	@Override
	public final void hanler(JSONObject jSONObject) {
		if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 11829, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		// Unlike the other requests here, hanler does not call super.hanler, so only the fields
		// below are set from the reply.
		if (jSONObject == null) {
			return;
		}
		// The reply is written field by field into the caller's object. A reply without a "data"
		// object leaves errorCode, captchaToken, imageUrl and responseTime with their earlier values.
		CaptchaResult captchaResult = this.result;
		if (!PatchProxy.proxy(new Object[]{jSONObject}, captchaResult, CaptchaResult.patchRedirect, false, 11843, new Class[]{JSONObject.class}, Void.TYPE).isSupported && jSONObject != null) {
			captchaResult.status = jSONObject.optString("status");
			captchaResult.busy = jSONObject.optInt("busy");
			JSONObject optJSONObject = jSONObject.optJSONObject("data");
			if (optJSONObject != null) {
				// errorCode is kept as the raw string from "error_code", while ExchangeResult
				// reads its errorCode as an int.
				captchaResult.errorCode = optJSONObject.optString("error_code");
				captchaResult.captchaToken = optJSONObject.optString("code_key");
				captchaResult.imageUrl = optJSONObject.optString("image");
				captchaResult.responseTime = optJSONObject.optString("response_time");
			}
		}
	}

	@Override
	public final String getGatewayUrl(Map<String, String> map) {
		// The path is fixed and the map argument is not used.
		return "/coupon-purchase-gtw/rotate/getRotateWL?";
	}
}
