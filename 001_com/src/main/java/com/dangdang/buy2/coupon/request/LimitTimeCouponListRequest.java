/*
 * Requests the limit-time coupon for the product context held in LimitTimeCouponParam and parses
 * the reply's data.coupon into a CouponDetail. The param object must be non-null when request
 * runs, because every field is read from it. After hanler, getLimitTimeCoupon returns the parsed
 * detail, or null.
 */
package com.dangdang.buy2.coupon.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.coupon.model.CouponDetail;
import com.dangdang.buy2.coupon.model.LimitTimeCouponParam;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 限时加码单请求
 */
public final class LimitTimeCouponListRequest extends ApiRequest2 {
	public static ChangeQuickRedirect patchRedirect;

	private LimitTimeCouponParam couponParam;

	private CouponDetail limitTimeCoupon;

	public LimitTimeCouponListRequest(Context context, LimitTimeCouponParam couponParam) {
		super(context);
		this.couponParam = couponParam;
	}

	@Override
	public final void request(Map<String, String> map) {
		if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 11830, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(map);
		// pageSource is always added, even when empty. The product keys below are added only when
		// non-empty, so the server sees just the scope the caller filled. Example: with only
		// productId and productShopId set, the map gains pageSource, version, productId and
		// productShopId.
		map.put("pageSource", couponParam.pageSource);
		map.put("version", "2.0");
		if (!TextUtils.isEmpty(couponParam.productId))
			map.put("productId", couponParam.productId);
		if (!TextUtils.isEmpty(couponParam.mainProductId))
			map.put("mainProductId", couponParam.mainProductId);
		if (!TextUtils.isEmpty(couponParam.productMediumScopeId))
			map.put("productMediumScopeId", couponParam.productMediumScopeId);
		if (!TextUtils.isEmpty(couponParam.productShopId))
			map.put("productShopId", couponParam.productShopId);
		if (!TextUtils.isEmpty(couponParam.productCategoryPath))
			map.put("productCategoryPath", couponParam.productCategoryPath);
	}

	@Override
	public final void hanler(JSONObject jSONObject) {
		if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 11831, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jSONObject);
		JSONObject optJSONObject = jSONObject.optJSONObject("data");
		if (isNullJson(optJSONObject)) {
			return;
		}
		JSONObject optJSONObject2 = optJSONObject.optJSONObject("coupon");
		if (isNullJson(optJSONObject2)) {
			return;
		}
		// Filling is delegated to CouponDetail.fillFromJson. A reply missing either level keeps
		// whatever this field held before.
		this.limitTimeCoupon = new CouponDetail();
		this.limitTimeCoupon.fillFromJson(optJSONObject2);
	}

	public final CouponDetail getLimitTimeCoupon() {
		return this.limitTimeCoupon;
	}

	@Override
	public final String getGatewayUrl(Map<String, String> map) {
		return "/jmapi/coupon/querylimitTimeCoupon?";
	}
}
