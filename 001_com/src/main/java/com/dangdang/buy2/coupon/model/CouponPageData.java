/*
 * Models a page's titles, button texts and states and links, plus a nested GroupActivity and
 * TuanGroup, all parsed from one JSON object. parseFields reads the flat keys with opt getters,
 * then builds activity and tuan only when those keys hold objects. getTuanMembers combines the two
 * nested parts: it pads the tuan's member list with placeholder TuanMember entries up to
 * activity.capacity. isTuanOpen treats a tuan status of 0 as open.
 */
package com.dangdang.buy2.coupon.model;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CouponPageData extends CouponBaseData {
	
	public static ChangeQuickRedirect patchRedirect;
	
	/***** 拼券页 *****/
	public String headImageTitle;
	/***** 请人拼券 *****/
	public String helpLeaderTitle;
	
	/***** banner图片 *****/
	public String topBannerUrl;
	public String topBannerJumpUrl;
	public String topTitle;
	public String finished;//已拼完
	public String couponProductsDesc; //优惠券可购以下商品
	public String tuanBtn; //可拼礼券
	public String moreCouponsBtn; //获取更多拼券广告
	public String moreCouponsBtnUrl;
	public int tuanBtnStatus;
	public int moreCouponsBtnStatus;
	public String myPinQuanDesc;
	public String shareId;
	/**
	 * parseFields never sets tuanFlag or moreFlag, so both stay false unless other code assigns
	 * them.
	 */
	public boolean tuanFlag = false;
	public boolean moreFlag = false;
	public String invitecard;
	public GroupActivity activity;
	public TuanGroup tuan;
	
	
	@Override
	public void parser(Object object) {
		parseFields((JSONObject) object);
	}
	
	/**
	 * Members of the group, padded with placeholders up to the activity capacity.
	 */
	public final List<TuanMember> getTuanMembers() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11853, new Class[0], List.class);
		if (proxyResult.isSupported) {
			return (List) proxyResult.result;
		}
		// Returns null when no tuan was parsed. A missing activity leaves capacity at 0, which
		// turns padding off.
		if (this.tuan != null) {
			int capacity = 0;
			if (this.activity != null) {
				capacity = this.activity.capacity;
			}
			int count = ListUtils.size(this.tuan.getMembers());
			// Pads only when there is at least one real member and spare capacity. Example:
			// capacity 5 with 2 members copies the 2 and appends 3 placeholders, returning 5
			// entries. Capacity 2, or an empty member list, returns the tuan's own list as it is.
			if (count > 0 && capacity > count) {
				// Padding goes into a fresh copy, so the list held by tuan never gains placeholder
				// entries.
				List members = new ArrayList(this.tuan.getMembers());
				for (int i = 0; i < capacity - count; i++) {
					members.add(new TuanMember((byte) 0));
				}
				return members;
			}
			return this.tuan.getMembers();
		}
		return null;
	}
	
	public final boolean isTuanOpen() {
		return this.tuan != null && this.tuan.status == 0;
	}
	
	@Override
	public final void parseFields(JSONObject obj) {
		if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 11854, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.parseFields(obj);
		this.myPinQuanDesc = obj.optString("myPinQuanDesc");
		this.topTitle = obj.optString("topTitle");
		this.topBannerUrl = obj.optString("topBannerUrl");
		this.topBannerJumpUrl = obj.optString("topBannerJumpUrl");
		this.headImageTitle = obj.optString("headImageTitle");
		this.couponProductsDesc = obj.optString("couponProductsDesc");
		this.tuanBtn = obj.optString("tuanBtn");
		this.moreCouponsBtn = obj.optString("moreCouponsBtn");
		this.moreCouponsBtnUrl = obj.optString("moreCouponsBtnUrl");
		this.helpLeaderTitle = obj.optString("helpLeaderTitle");
		this.finished = obj.optString("finished");
		this.tuanBtnStatus = obj.optInt("tuanBtnStatus");
		this.moreCouponsBtnStatus = obj.optInt("moreCouponsBtnStatus");
		this.shareId = obj.optString("shareId");
		this.invitecard = obj.optString("invitecard");
		JSONObject optJSONObject = obj.optJSONObject("activity");
		// JSONObject.NULL.equals is true for a null argument. A missing or non-object "activity"
		// therefore leaves the field null instead of creating an empty GroupActivity.
		if (!JSONObject.NULL.equals(optJSONObject)) {
			this.activity = new GroupActivity();
			this.activity.parseFields(optJSONObject);
		}
		// The same rule applies to "tuan". Parsing again with these keys absent keeps the objects
		// built by the earlier parse.
		optJSONObject = obj.optJSONObject("tuan");
		if (!JSONObject.NULL.equals(optJSONObject)) {
			this.tuan = new TuanGroup();
			this.tuan.parseFields(optJSONObject);
		}
	}
}
