/*
 * Requests the coupon list for one path name and turns the couponPage array of the reply into
 * MyCoupon objects. These are appended to a list that getCoupons returns.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description 值享购领券列表
 */
public final class DeserveCouponListRequest extends ApiRequest {
	/**
	 * Never cleared, so calling hanler again on the same instance appends to the coupons already
	 * held.
	 */
	private List<MyCoupon> coupons = new ArrayList<MyCoupon>();// 券列表
	private String pathName;
	public static ChangeQuickRedirect patchRedirect;

	public DeserveCouponListRequest(Context context, String pathName) {
		super(context);
		this.pathName = pathName;
	}

	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 33066, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		// The base request runs first, and action and path_name are put into the map only after it
		// returns.
		super.request(params);
		params.put("action", "deserve_products_coupon_list");
		params.put("path_name", pathName);
	}

	@Override
	public final void hanler(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 33067, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);
		if (null == jsonObject)
			return;

		JSONArray couponArray = jsonObject.optJSONArray("couponPage");// 券数组
		// A missing or empty couponPage leaves the list unchanged.
		if (null == couponArray || couponArray.length() == 0)
			return;

		MyCoupon coupon = null;
		JSONObject tmpJsonObject = null;
		int compNum = couponArray.length();
		for (int i = 0; i < compNum; i++) {
			tmpJsonObject = couponArray.optJSONObject(i);
			// optJSONObject gives null for entries that are not objects; those are skipped.
			if (null == tmpJsonObject || JSONObject.NULL.equals(tmpJsonObject)) {
				continue;
			}
			coupon = new MyCoupon();

			coupon.apply_id = tmpJsonObject.optString("apply_id");
			// Server keys are renamed here: apply_value fills face_value and desc fills remark.
			// Missing string fields become "".
			coupon.face_value = tmpJsonObject.optString("apply_value");
			coupon.remark = tmpJsonObject.optString("desc");
			coupon.start_date = tmpJsonObject.optString("apply_start_date");
			coupon.end_date = tmpJsonObject.optString("apply_end_date");
			// optInt gives 0 when apply_num is missing or not numeric.
			coupon.activityUserRecNum = tmpJsonObject.optInt("apply_num");
			coupon.couponMinUseValue = tmpJsonObject.optString("couponMinUseValue");
			coupons.add(coupon);
		}
	}

	public final List<MyCoupon> getCoupons() {
		return coupons;
	}
}
