/*
 * Sends a cash-coupon purchase for an activity serial number, optionally with a verification code
 * and its key. The reply is written into the ExchangeResult the caller passed in, and the caller
 * keeps that object and reads its status, error and order fields after hanler runs. reportError
 * adds an error log entry only for error codes outside a fixed list.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.coupon.model.ExchangeResult;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class PurchaseCashCouponRequest extends ApiRequest2 {
	public static ChangeQuickRedirect patchRedirect;

	private String serialNumber;
	
	private String verifyCode;
	
	private String verifyCodeKey;

	/**
	 * Supplied by the caller; this request only writes into it and never replaces it.
	 */
	private ExchangeResult purchaseResult;
	
	public PurchaseCashCouponRequest(Context context, String serialNumber, String verifyCode, String verifyCodeKey,ExchangeResult purchaseResult) {
		super(context);
		this.serialNumber = serialNumber;
		this.verifyCode = verifyCode;
		this.verifyCodeKey = verifyCodeKey;
		this.purchaseResult = purchaseResult;
	}

	@Override
	public final void request(Map<String, String> map) {
		if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 11835, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// These keys are written before super.request runs, the reverse of the order used by the
		// detail request. The verification code and its key are optional, and each is added only
		// when non-empty.
		map.put("activitySerialNumber", this.serialNumber);
		if (!TextUtils.isEmpty(this.verifyCode))
			map.put("verifyCode", this.verifyCode);
		if (!TextUtils.isEmpty(this.verifyCodeKey))
			map.put("verifyCodeKey", this.verifyCodeKey);
		super.request(map);
	}

	@Override
	public final String getRequestUrl() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11836, new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		// Returns the base URL unchanged unless the patch hook supplies one.
		return super.getRequestUrl();
	}

	@Override
	public final void hanler(JSONObject jSONObject) {
		if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 11837, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jSONObject);
		// super.hanler runs first, even for a null reply; only after it does the null check stop
		// parsing.
		if (jSONObject == null) {
			return;
		}
		ExchangeResult exchangeResult = this.purchaseResult;
		// status, busy, errorCode, errorMsg and payUrl (appPaymentUrl) come from the root. The order fields
		// come only from "data". When "data" is missing, the order fields keep their earlier
		// values.
		if (!PatchProxy.proxy(new Object[]{jSONObject}, exchangeResult, ExchangeResult.patchRedirect, false, 11844, new Class[]{JSONObject.class}, Void.TYPE).isSupported && jSONObject != null) {
			exchangeResult.status = jSONObject.optString("status");
			exchangeResult.busy = jSONObject.optInt("busy");
			exchangeResult.errorCode = jSONObject.optInt("errorCode");
			exchangeResult.errorMsg = jSONObject.optString("errorMsg");
			exchangeResult.payUrl = jSONObject.optString("appPaymentUrl");
			JSONObject optJSONObject = jSONObject.optJSONObject("data");
			if (optJSONObject != null) {
				exchangeResult.orderId = optJSONObject.optString("orderId");
				exchangeResult.amount = optJSONObject.optInt("amount");
				exchangeResult.orderType = optJSONObject.optInt("orderType");
				exchangeResult.orderTime = optJSONObject.optString("orderTime");
				exchangeResult.payTerm = optJSONObject.optInt("payTerm");
				exchangeResult.requestTime = optJSONObject.optString("requestTime");
				exchangeResult.data = optJSONObject.optString("data");
				exchangeResult.sign = optJSONObject.optString("sign");
				exchangeResult.partner = optJSONObject.optString("partner");
			}
		}
	}

	@Override
	public final void reportError() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11838, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.reportError();
		int errorCode = getErrorCode();
		// Codes in this list are not logged and any other code goes to the error log, after the
		// base reportError has run. Example: errorCode 404 or 10001 is skipped, while 999 is
		// logged under "GetCouponFailed" with its code and message.
		if (errorCode != 200 && errorCode != 201 && errorCode != 300 && errorCode != 301 && errorCode != 302 && errorCode != 400 && errorCode != 401 && errorCode != 402 && errorCode != 403 && errorCode != 404 && errorCode != 406 && errorCode != 407 && errorCode != 500 && errorCode != 600 && errorCode != 10001 && errorCode != -10 && errorCode != 96 && errorCode != 203 && errorCode != 405 && errorCode != 701 && errorCode != 202 && errorCode != 802 && errorCode != 703 && errorCode != 702 && errorCode != 1403 && errorCode != 801) {
			AppLogger.logError(this.mContext, "GetCouponFailed", "errorCode:" + errorCode + ",errorMsg:" + getErrorMsg());
		}
	}

	@Override
	public final String getGatewayUrl(Map<String, String> map) {
		// The path is fixed and the map argument is not used.
		return "/coupon-purchase-gtw/activity/purchaseCashCoupon?";
	}
}
