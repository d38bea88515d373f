package com.dangdang.buy2.coupon.model;

import com.dangdang.model.MyCoupon;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * Coupon shown in the coupon dialog, filled from the server's JSON through the ResponseParser
 * interface.
 */
public class CouponDetail extends MyCoupon implements ResponseParser {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String faceValueTipsDesc;
	public long addedLeftSec;

	/**
	 * The argument must be a JSONObject; any other type throws ClassCastException.
	 */
	@Override
	public void parser(Object obj) {
		fillFromJson((JSONObject) obj);
	}

	public final void fillFromJson(JSONObject jObj) {
		// When a Robust patch is installed for this method, the patch runs instead and the body is
		// skipped.
		if (PatchProxy.proxy(new Object[]{jObj}, this, changeQuickRedirect, false, 11861, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		// optLong gives 0 for a missing key, so a missing "addedLeftSec" counts as no time left.
		this.addedLeftSec = jObj.optLong("addedLeftSec");
		this.apply_id = jObj.optString("applyId");
		this.couponAppUrl = jObj.optString("productAppUrl");
		this.couponApplyMoneyType = jObj.optString("couponApplyMoneyType");
		this.couponMinDiscountDescription = jObj.optString("minDiscountDescription");
		this.face_value = jObj.optString("faceValue");
		this.faceValueTipsDesc = jObj.optString("faceValueTipsDesc");
		// Only the exact string "1" marks a new customer; a missing key gives "" and so false.
		this.isNewCust = "1".equals(jObj.optString("isNewCust"));
	}

	/**
	 * True for a new customer with addedLeftSec at 0 or below, including when the key was missing.
	 */
	public final boolean isNewCustFree() {
		return isNewCust && addedLeftSec <= 0;
	}
}
