/*
 * Model for a folding coupon banner: parseJson adds the non-empty entries of the rule array to the
 * rules list, which already exists, and copies the background pictures, coupon value and titles,
 * the my-coupon link and the activity id. The coupon, couponList and hasCoupon fields are not
 * filled from JSON here.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  优惠券折页组件
 */
public final class CouponBanner extends FloorItem {

	public static ChangeQuickRedirect changeQuickRedirect;

	// 背景图
	public String bigPic;

	// 领取后的背景图
	public String bigPicReceived;

	// 我的优惠券标题
	public String myCouponTitle;

	// 我的优惠券链接
	public String myCouponUrl;

	// 优惠券标题
	public String couponTitle;

	// 优惠券面值
	public String couponValue;

	// 优惠券领取成功后显示标题
	public String successTitle;

	// 是否已经生成优惠券
	public boolean hasCoupon;

	// 自定义成员变量
	public MyCoupon coupon;
	public List<MyCoupon> couponList;
	/**
	 * This list starts out empty rather than null. parseJson only appends to it, so calling
	 * parseJson twice on one object repeats every rule.
	 */
	public List<String> rules = new ArrayList<String>();
	public String activityId;
	
	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16556, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		// A null jo is accepted here and leaves every field at its default.
		if (jo != null) {
			JSONArray array = jo.optJSONArray("rule");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					String rule = array.optString(i); 
					if (!StringUtils.isEmpty(rule)) {
						rules.add(rule);
					}
				}
			}
			bigPic = jo.optString("coupon_bigpic");
			bigPicReceived = jo.optString("coupon_bigpic_received");
			couponValue = jo.optString("coupon_value");
			couponTitle = jo.optString("coupon_title");
			successTitle = jo.optString("success_title");
			myCouponUrl = jo.optString("my_coupon_url");
			myCouponTitle = jo.optString("my_coupon_title");
			activityId = jo.optString("activity_id"); 
		}
	}
}
