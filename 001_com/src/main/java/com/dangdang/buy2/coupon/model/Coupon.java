/*
 * Holds one coupon entry read from a JSON object and derives a display state code from it. The
 * code comes either from activityListStatus or from the tuanStatus and couponExpired pair.
 * parseFields fills fields from matching keys with the opt getters, so missing keys become empty
 * strings or 0 instead of errors. It does not set state: a caller must run updateStateByActivity
 * or updateStateByTuan afterwards, and only then do getState and isUnavailable reflect the data.
 * If neither update matches, state keeps its default of 0.
 */
package com.dangdang.buy2.coupon.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class Coupon extends CouponBaseData {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * 礼券的id
	 */
	public String id;
	public String activityImgUrl;
	public String activityName;
	public String capacity;
	/**
	 * 面值
	 */
	public String faceValue;
	public String couponType;
	public String status;
	/**
	 * 可用日期
	 */
	public String startDate;
	/**
	 * 有效日期
	 */
	public String endDate;
	/**
	 * 过期时间
	 */
	public String validTime;
	/**
	 * 注释
	 */
	public String description;
	public String finished;
	/**
	 * 剩余
	 */
	public long remainingTime;

	public long fetchTime;

	public String couponUseUrl;
	public int activityListStatus;
	/**
	 * 缺几人
	 */
	public int shortNumber;
	public String tuanButtonDesc;

	public String tuanId;
	public int tuanStatus;
	/**
	 * 是否已过期(0否，1已过期)
	 */
	public int couponExpired;
	public int couponApplyMoneyType;
	/**
	 * Derived display code. Only the two update methods write it, and parsing never touches it.
	 */
	private int state;
	
	public String shareUrl;
	
	public String wxMiniUserName;

	public String remark;

	public final int getState() {
		return this.state;
	}
	@Override
	public void parser(Object object) {
		parseFields((JSONObject) object);
	}
	
	/**
	 * Copies activityListStatus values 1 to 4 straight into state. Any other value leaves state as
	 * it was.
	 */
	public final void updateStateByActivity() {
		if (this.activityListStatus == 1) {
			this.state = 1;
		} else if (this.activityListStatus == 2) {
			this.state = 2;
		} else if (this.activityListStatus == 3) {
			this.state = 3;
		} else if (this.activityListStatus == 4) {
			state = 4;
		}
	}
	
	/**
	 * Expiry is checked first, so an expired coupon never reaches the tuanStatus branches below.
	 * Example: couponExpired 1 with tuanStatus 4 gives state 5 and overwrites tuanButtonDesc,
	 * while couponExpired 0 with tuanStatus 4 gives state 4. A tuanStatus outside 0 to 4 and -1
	 * leaves state unchanged.
	 */
	public final void updateStateByTuan() {
		if (this.couponExpired == 1) {
			if (this.tuanStatus != 1 && this.tuanStatus != 4) {
				this.state = 6;
			} else {
				this.state = 5;
				this.tuanButtonDesc = "券已过期";
			}
		} else if (this.tuanStatus == 0) {
			this.state = 2;
		} else if (this.tuanStatus == 1 || this.tuanStatus == 4) {
			this.state = 4;
		} else if (this.tuanStatus == 2 || this.tuanStatus == 3) {
			this.state = 6;
		} else if (this.tuanStatus == -1) {
			state = 3;
		}
	}
	
	/**
	 * 无法参加拼券活动
	 *
	 * @return 是否
	 */
	public final boolean isUnavailable() {
		// True for states 3, 5 and 6. updateStateByTuan assigns 3 for tuanStatus -1, 5 for an
		// expired coupon with tuanStatus 1 or 4, and 6 for other expired cases or tuanStatus 2 or
		// 3. updateStateByActivity can also yield 3.
		return this.state == 6 || this.state == 5 || state == 3;
	}
	
	@Override
	public final void parseFields(JSONObject obj) {
		// When the patch hook reports the call as handled, the method returns without parsing
		// anything.
		if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 11857, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.parseFields(obj);
		this.id = obj.optString("id");
		this.activityImgUrl = obj.optString("activityImgUrl");
		this.activityName = obj.optString("activityName");
		this.activityListStatus = obj.optInt("activityListStatus");
		this.capacity = obj.optString("capacity");
		this.faceValue = obj.optString("faceValue");
		this.couponType = obj.optString("couponType");
		this.status = obj.optString("status");
		this.startDate = obj.optString("startDate");
		this.endDate = obj.optString("endDate");
		this.validTime = obj.optString("validTime");
		this.description = obj.optString("description");
		this.finished = obj.optString("finished");
		this.remainingTime = obj.optLong("remainingTime", 0);
		// Stamped with the device clock at parse time rather than read from the JSON.
		this.fetchTime = System.currentTimeMillis();
		this.couponUseUrl = obj.optString("couponUseUrl");
		this.shortNumber = obj.optInt("shortNumber");
		this.tuanButtonDesc = obj.optString("tuanButtonDesc");
		this.tuanId = obj.optString("tuanId");
		this.tuanStatus = obj.optInt("tuanStatus");
		this.couponExpired = obj.optInt("couponExpired");
		this.couponApplyMoneyType = obj.optInt("couponApplyMoneyType");
		this.shareUrl = obj.optString("shareUrl");
		this.wxMiniUserName = obj.optString("wxMiniUserName");
	}
	
}
