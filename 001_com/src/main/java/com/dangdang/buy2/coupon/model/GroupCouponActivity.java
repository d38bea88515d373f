/*
 * Parses an activity response into flat fields plus two MyCoupon objects, one for the leader and
 * one for the member. parseFields reads the scalar keys first, stamps fetchTime with the device
 * clock, and then builds each coupon from its own nested object. Both coupons reuse activityImg,
 * so the scalars must be read before the coupon blocks. The leader coupon also takes activityName
 * as its remark.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.model.MyCoupon;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class GroupCouponActivity implements ResponseParser {
	public static ChangeQuickRedirect patchRedirect;
	public long fetchTime;
	public String activityId;
	public int capacity;
	public String activityImg;
	public String activityName;
	public String activityNameUrl;
	public String ruleName;
	public String ruleNameUrl;
	public int status;
	public long timeLeft;
	public String shareUrl;
	public String shareDesc;
	public MyCoupon leaderCoupon;
	public MyCoupon memberCoupon;
	
	@Override
	public final void parser(Object object) {
		parseFields((JSONObject) object);
	}
	
	public final void parseFields(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 11846, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		this.activityId = jsonObject.optString("activityId");
		this.capacity = jsonObject.optInt("capacity");
		this.activityName = jsonObject.optString("activityName");
		this.activityNameUrl = jsonObject.optString("activityNameUrl");
		this.ruleName = jsonObject.optString("ruleName");
		this.ruleNameUrl = jsonObject.optString("ruleNameUrl");
		this.activityImg = jsonObject.optString("activityImg");
		this.status = jsonObject.optInt("status");
		this.shareUrl = jsonObject.optString("shareUrl");
		this.shareDesc = jsonObject.optString("shareDesc");
		// timeLeft is copied as it arrives; no elapsed-time adjustment happens here.
		this.timeLeft = jsonObject.optLong("timeLeft");
		this.fetchTime = System.currentTimeMillis();
		JSONObject optJSONObject = jsonObject.optJSONObject("leaderCoupon");
		// Each coupon block runs only if the patch hook does not claim it and the nested key holds
		// an object. Because JSONObject.NULL.equals is true for null, a missing "leaderCoupon"
		// leaves leaderCoupon null.
		if (!PatchProxy.proxy(new Object[]{optJSONObject}, this, patchRedirect, false, 11847, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(optJSONObject)) {
			this.leaderCoupon = new MyCoupon();
			// Image and remark come from the activity, not from the nested object. The apply id
			// and money type keep the JSON's string form.
			this.leaderCoupon.imgUrl = this.activityImg;
			this.leaderCoupon.remark = this.activityName;
			this.leaderCoupon.apply_id = optJSONObject.optString("applyId");
			this.leaderCoupon.face_value = optJSONObject.optString("faceValue");
			this.leaderCoupon.couponApplyMoneyType = optJSONObject.optString("couponApplyMoneyType");
			this.leaderCoupon.start_date = optJSONObject.optString("startDate");
			this.leaderCoupon.end_date = optJSONObject.optString("endDate");
			// Only the leader coupon gets a linkUrl, taken from couponUseUrl.
			this.leaderCoupon.linkUrl = optJSONObject.optString("couponUseUrl");
			this.leaderCoupon.choiceDescribe = optJSONObject.optString("sillDescription");
		}
		JSONObject optJSONObject2 = jsonObject.optJSONObject("memberCoupon");
		if (!PatchProxy.proxy(new Object[]{optJSONObject2}, this, patchRedirect, false, 11848, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !JSONObject.NULL.equals(optJSONObject2)) {
			this.memberCoupon = new MyCoupon();
			this.memberCoupon.imgUrl = this.activityImg;
			this.memberCoupon.apply_id = optJSONObject2.optString("applyId");
			this.memberCoupon.face_value = optJSONObject2.optString("faceValue");
			this.memberCoupon.couponApplyMoneyType = optJSONObject2.optString("couponApplyMoneyType");
			this.memberCoupon.start_date = optJSONObject2.optString("startDate");
			this.memberCoupon.end_date = optJSONObject2.optString("endDate");
			// Unlike the leader coupon, the member coupon takes its remark from the nested
			// "description" key.
			this.memberCoupon.remark = optJSONObject2.optString("description");
			this.memberCoupon.choiceDescribe = optJSONObject2.optString("sillDescription");
		}
	}
}
