/*
 * Builds a request for one coupon by applyId and turns the reply into a MyCoupon. request lets the
 * base class fill the map first, then adds applyId, a fixed version and pageSource when it is set.
 * setPageSource must therefore be called before the request parameters are built. hanler walks
 * from data to coupon, and getCoupon returns the result, or null when either level was missing.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 单个限时加码请求
 */
public final class LimitTimeCouponDetailRequest extends ApiRequest2 {
	public static ChangeQuickRedirect patchRedirect;

	private String applyId;

	private MyCoupon coupon;
	private String pageSource;

	public LimitTimeCouponDetailRequest(Context context, String applyId) {
		super(context);
		this.applyId = applyId;
	}

	@Override
	public final void request(Map<String, String> map) {
		if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 11832, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(map);
		// applyId is added unconditionally; only pageSource is optional.
		map.put("applyId", this.applyId);
		map.put("version", "2.0");
		if (!TextUtils.isEmpty(pageSource))
			map.put("pageSource", pageSource);
	}

	@Override
	public final void hanler(JSONObject jSONObject) {
		if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 11833, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jSONObject);
		JSONObject optJSONObject = jSONObject.optJSONObject("data");
		// Each missing level returns early, leaving coupon null, or holding the value from an
		// earlier reply.
		if (isNullJson(optJSONObject)) {
			return;
		}
		JSONObject optJSONObject2 = optJSONObject.optJSONObject("coupon");
		if (isNullJson(optJSONObject2)) {
			return;
		}
		if (PatchProxy.proxy(new Object[]{optJSONObject2}, this, patchRedirect, false, 11834, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		this.coupon = new MyCoupon();
		this.coupon.apply_id = optJSONObject2.optString("applyId");
		this.coupon.couponAppUrl = optJSONObject2.optString("productAppUrl");
		this.coupon.couponMinDiscountDescription = optJSONObject2.optString("minDiscountDescription");
		this.coupon.couponType = optJSONObject2.optString("couponType");
		this.coupon.face_value = optJSONObject2.optString("faceValue");
		this.coupon.expireFaceValueDesc = optJSONObject2.optString("expireFaceValueDesc");
		this.coupon.limitTimeCouponDesc = optJSONObject2.optString("limitTimeCouponDesc");
		this.coupon.memo = optJSONObject2.optString("memo");
		// addedLeftSec is stored in diffTime without any conversion.
		this.coupon.diffTime = optJSONObject2.optLong("addedLeftSec");
		this.coupon.btnText = optJSONObject2.optString("newcustTitle");
		// True only for the exact string "1"; "true", "01" or a missing key all give false.
		this.coupon.isNewCust = "1".equals(optJSONObject2.optString("isNewCust"));
	}

	public final MyCoupon getCoupon() {
		return this.coupon;
	}

	public final void setPageSource(String pageSource) {
		this.pageSource = pageSource;
	}

	@Override
	public final String getGatewayUrl(Map<String, String> map) {
		// The path is fixed and the map argument is not used.
		return "/jmapi/coupon/querylimitTimeCouponByApplyId?";
	}
}
