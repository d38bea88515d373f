/*
 * Holds one coupon for the coupon screen, filled from JSON by two separate paths that set disjoint
 * fields. The serial-number parser reads a cash-buy pack (status, texts, coupon list) and the root
 * error message, which CouponRequestCallback then reads. fillFromJson, also reached through the
 * ResponseParser parser(Object), copies coupon fields into the inherited MyCoupon fields and this
 * class's own. isNewCustFree combines two of the fillFromJson values.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.model.MyCoupon;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CouponDetail extends MyCoupon implements ResponseParser {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String faceValueTipsDesc;
	public long addedLeftSec;
	/** The cash-buy coupon pack (getCashCouponActivities): its coupons, note, limit and buy texts. */
	public List<CouponItemInfo> items;
	public String label;
	public String limitText;
	public String buyText;
	/** The pack's status: 0 on sale; else statusMessage says why not. */
	public int status;
	public String statusMessage;
	/**
	 * Root errorMsg, set even when no pack is found; empty when the key is absent.
	 */
	public String errorMessage;

	/** One coupon of a cash-buy pack. couponType 0/1 is money off, 2/3 a discount. */
	public static class CouponItemInfo {
		public String title;
		public String faceValue;
		public String condition;
		public String validDate;
		public String mostText;
		public int couponType;
	}

	/**
	 * Reads the reply of CashCouponRequest: the root's errorMsg, and the pack under its serial
	 * number in "data".
	 */
	public final void parser(String serialNumber, JSONObject root) {
		errorMessage = root.optString("errorMsg");
		JSONObject data = root.optJSONObject("data");
		JSONObject pack = data == null ? null : data.optJSONObject(String.valueOf(serialNumber));
		// Without data, or without an entry for this serial number, only errorMessage changes and
		// the pack fields keep their old values.
		if (pack == null) {
			return;
		}
		status = pack.optInt("status");
		statusMessage = pack.optString("statusMessage");
		label = pack.optString("remark");
		limitText = pack.optString("limitText");
		buyText = pack.optString("buyText");
		items = new ArrayList<>();
		JSONArray coupons = pack.optJSONArray("coupons");
		// A missing coupons array leaves items as an empty list, which CouponRequestCallback
		// treats the same as having no coupons.
		for (int i = 0; coupons != null && i < coupons.length(); i++) {
			JSONObject c = coupons.optJSONObject(i);
			CouponItemInfo item = new CouponItemInfo();
			item.title = c.optString("title");
			item.faceValue = c.optString("faceValue");
			item.condition = c.optString("condition");
			item.validDate = c.optString("validDate");
			item.mostText = c.optString("mostText");
			item.couponType = c.optInt("couponType");
			items.add(item);
		}
	}

	@Override
	public void parser(Object obj) {
		// Any argument that is not a JSONObject makes this cast throw ClassCastException.
		fillFromJson((JSONObject) obj);
	}

	public final void fillFromJson(JSONObject jObj) {
		if (PatchProxy.proxy(new Object[]{jObj}, this, changeQuickRedirect, false, 11861, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		this.addedLeftSec = jObj.optLong("addedLeftSec");
		this.apply_id = jObj.optString("applyId");
		this.couponAppUrl = jObj.optString("productAppUrl");
		this.couponApplyMoneyType = jObj.optString("couponApplyMoneyType");
		this.couponMinDiscountDescription = jObj.optString("minDiscountDescription");
		this.face_value = jObj.optString("faceValue");
		this.faceValueTipsDesc = jObj.optString("faceValueTipsDesc");
		// Only the exact string "1" counts; a missing key reads as empty and gives false.
		this.isNewCust = "1".equals(jObj.optString("isNewCust"));
	}

	/**
	 * Example: isNewCust true with addedLeftSec 0 gives true, but with 30 gives false; a missing
	 * addedLeftSec reads as 0.
	 */
	public final boolean isNewCustFree() {
		return isNewCust && addedLeftSec <= 0;
	}
}
