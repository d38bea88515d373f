/*
 * Parses a coupon list page: the notice title, banner image, search placeholder and flip interval
 * are copied directly, the rule and record arrays go through parseStringList, and each object in
 * the coupons array is turned into a MyCoupon field by field. Each list ends up null, not empty,
 * when its array is missing or has no entries. parseStringList reads only its argument, so the
 * order of the three list parses does not matter.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  优惠券列表组件
 */
public class CouponList extends FloorItem {

	public static ChangeQuickRedirect changeQuickRedirect;

	// 公告标题
	public String noticeTitle;

	// 折页图片地址
	public String couponBannerImg;

	// 搜索框提示
	public String searchPlaceholder;

	// 规则说明
	public List<String> rules;

	// 轮播显示的记录列表
	public List<String> records;

	// 优惠券列表
	public List<MyCoupon> coupons;

	// 记录轮播的间隔
	public int recordFlipTime;

	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16550, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		noticeTitle = jo.optString("notice_title");
		couponBannerImg = jo.optString("coupon_banner_img");
		searchPlaceholder = jo.optString("search_placeholder");
		// optInt gives 0 when recordFlipTime is absent or not numeric, so a missing interval shows
		// up as zero.
		recordFlipTime = jo.optInt("recordFlipTime");
		rules = parseStringList(jo.optJSONArray("rule"));
		records = parseStringList(jo.optJSONArray("record"));

		JSONArray ja = jo.optJSONArray("coupons");
		// Unlike the void redirects elsewhere, this one returns a List, and when a patch handles
		// the call its result becomes coupons directly.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ja}, this, changeQuickRedirect, false, 16553, new Class[]{JSONArray.class}, List.class);
		if (result.isSupported) {
			coupons = (List<MyCoupon>) result.result;
		} else if (ja != null && ja.length() != 0) {

			List<MyCoupon> list = new ArrayList<MyCoupon>();
			JSONObject jo1;
			int len = ja.length();
			for (int i = 0; i < len; i++) {
				jo1 = ja.optJSONObject(i);
				if (JSONObject.NULL.equals(jo1)) {
					continue;
				}
				MyCoupon coupon = new MyCoupon();
				coupon.apply_id = jo1.optString("coupon_apply_id");// 优惠券ID
				coupon.activitySerialNum = jo1.optString("activity_serial_num");// 活动流水号
				coupon.face_value = jo1.optString("coupon_value");// 优惠券面值
				coupon.couponApplyMoneyType = jo1.optString("coupon_apply_money_type");// 抵扣方式
				coupon.expireDateDesc = jo1.optString("coupon_expiry_str");// 有效期说明
				coupon.remark = jo1.optString("coupon_title");// 优惠券内容
				coupon.use_channel = jo1.optString("coupon_use_limit");// 优惠券使用限制简介
				coupon.couponType = jo1.optString("couponType");// 优惠券类型
				coupon.medium_scope_id = jo1.optString("mediumScopeId");// 使用范围ID
				coupon.couponAppUrl = jo1.optString("coupon_use_url");// 优惠券使用url
				coupon.couponMinDiscountDescription = jo1.optString("coupon_min_use_str");// 优惠券最低使用说明
				// Only coupon_received equal to 1 marks the coupon as taken. A value of 0 or 2, or
				// a missing key, all give false.
				coupon.haveGet = jo1.optInt("coupon_received") == 1 ? true : false; // 是否已领取

				list.add(coupon);
			}
			coupons = list;
		} else {
			// coupons is set to null here on purpose, so parsing again with an empty array clears
			// coupons left over from an earlier call.
			coupons = null;
		}
	}

	/**
	 * Returns null for a missing or empty array. Otherwise it returns a new list holding each
	 * entry's optString value in array order.
	 */
	private List<String> parseStringList(JSONArray ja) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{ja}, this, changeQuickRedirect, false, 16552, new Class[]{JSONArray.class}, List.class);
		if (result.isSupported) {
			return (List<String>) result.result;
		}
		if (ja == null || ja.length() == 0) {
			return null;
		}

		List<String> rules = new ArrayList<String>();
		int len = ja.length();
		for (int i = 0; i < len; i++) {
			rules.add(ja.optString(i));
		}

		return rules;
	}
}
