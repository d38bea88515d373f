/*
 * Fetches the customer's received coupons and sorts them into two lists by name length, each with
 * usable coupons ahead of used or expired ones. The constructor resets state and turns off toasts,
 * and request adds the get_cust_coupon action. hanler parses coupon_list, partitions each coupon
 * by name length and flag, and records how many usable coupons lead each list. It also sets
 * hasSpecialScopeCoupon when a usable coupon has scope id "5".
 */
package com.dangdang.request;

import android.content.Context;
import android.content.res.AssetManager;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取已领取优惠券列表
 */
public final class CouponListRequest extends ApiRequest2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	private List<MyCoupon> validCoupons = new ArrayList<MyCoupon>();//优惠券列表（名称长度小于40）
	private List<MyCoupon> longNameCoupons = new ArrayList<MyCoupon>();//优惠券列表（名称长度不小于40）
	private int validCount = 0;//可用优惠券数量（名称长度小于40）
	private int longNameValidCount = 0;//可用优惠券数量（名称长度不小于40）
	public boolean hasSpecialScopeCoupon = false;// 可用特殊范围优惠券
	/**
	 * Shared with CouponEndDateComparator, which parses end_date with it in the yyyy-MM-dd form.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private Comparator<MyCoupon> couponComparator = new CouponEndDateComparator(CouponListRequest.this);
	private Comparator<MyCoupon> sortComparator = new CouponEndDateDescComparator(CouponListRequest.this);
	private AssetManager assets;
	public CouponListRequest(Context context) {
		super(context);
		assets = context.getResources().getAssets();
		validCoupons = new ArrayList<MyCoupon>();
		longNameCoupons = new ArrayList<MyCoupon>();
		longNameValidCount = 0;
		validCount = 0;
		setShowToast(false);
	}

	/**
	 * Returns the short-name list, with usable coupons first and then used or expired ones.
	 * validCount marks where the first group ends.
	 */
	public final List<MyCoupon> getCoupons() {
		return validCoupons;
	}

	// 初始化参数列表
	@Override
	public final void request(Map<String, String> params) {
		if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37146, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		params.put("action", "get_cust_coupon");

		super.request(params);
	}

	// 解析数据
	@Override
	public final void hanler(JSONObject results) {
		if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 37147, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(results);
		JSONArray coupons = results.optJSONArray("coupon_list");
		// 没有优惠券
		if (JSONObject.NULL.equals(coupons) || coupons.length() == 0) {
			return;
		}
		List<MyCoupon> shortValidCoupons = new ArrayList<MyCoupon>();//名称长度小于40的有效优惠券
		List<MyCoupon> shortNotValidCoupons = new ArrayList<MyCoupon>();//名称长度小于40的已使用或已过期优惠券
		List<MyCoupon> longValidCoupons = new ArrayList<MyCoupon>();//名称长度不小于40的有效优惠券
		List<MyCoupon> longNotValidCoupons = new ArrayList<MyCoupon>();//名称长度不小于40的已使用或已过期优惠券
		int size = coupons.length();
		for (int i = 0; i < size; i++) {
			JSONObject couponData = coupons.optJSONObject(i);
			if (JSONObject.NULL.equals(couponData)) {
				continue;
			}
			MyCoupon coupon = new MyCoupon();
			coupon.apply_id = couponData.optString("apply_id");//可用活动id
			coupon.end_date = couponData.optString("end_date");//结束日期
			coupon.face_value = couponData.optString("face_value");//面额
			coupon.flag = couponData.optString("flag");//状态
			coupon.medium_scope_id = couponData.optString("medium_scope_id");//商品范围标识
			// The flag is only ever set to true here and is never reset within hanler, so it stays
			// true for later responses on the same instance.
			if ("5".equals(coupon.medium_scope_id) && ("可用".equals(coupon.flag) || "即将到期".equals(coupon.flag))) {
				hasSpecialScopeCoupon = true;
			}
			coupon.money = couponData.optString("money");//金额
			coupon.name = couponData.optString("name");//名称
			coupon.remark = couponData.optString("remark");//备注
			coupon.remark_href = couponData.optString("remark_href");//备注链接
			coupon.use_channel = couponData.optString("use_platform");//使用渠道
			coupon.shop_id = couponData.optString("shop_id");//店铺id
			coupon.shop_name = couponData.optString("shop_name");//店铺名称
			coupon.simple_name = couponData.optString("simple_name");//简称
			coupon.source = couponData.optString("source");//来源
			coupon.start_date = couponData.optString("start_date");//开始日期
			coupon.type = couponData.optString("type");//优惠券类型
			coupon.valid_date = couponData.optString("valid_date");//有效日期
			// Names under 40 characters go to the short lists and the rest to the long ones, so a
			// 40-character name counts as long. The flags "即将到期" and "可用" mark usable coupons, and
			// "已使用" and "已过期" mark used or expired ones. Any other flag puts the coupon in neither
			// list.
			if (coupon.name.length() < 40) {
				if ("即将到期".equals(coupon.flag) || "可用".equals(coupon.flag)) {
					shortValidCoupons.add(coupon);
				}
				if ("已使用".equals(coupon.flag) || "已过期".equals(coupon.flag)) {
					shortNotValidCoupons.add(coupon);
				}
			} else {
				if ("即将到期".equals(coupon.flag) || "可用".equals(coupon.flag)) {
					longValidCoupons.add(coupon);
				}
				if ("已使用".equals(coupon.flag) || "已过期".equals(coupon.flag)) {
					longNotValidCoupons.add(coupon);
				}
			}
		}
		// Example: 3 short usable coupons and 2 short used ones give validCount 3 and five entries
		// in validCoupons, with indices 0 to 2 usable. The lists are only appended to and never
		// cleared, so a second response on the same instance adds after the first, while the
		// counts are overwritten.
		validCount = shortValidCoupons.size();
		validCoupons.addAll(shortValidCoupons);
		validCoupons.addAll(shortNotValidCoupons);
		longNameValidCount = longValidCoupons.size();
		longNameCoupons.addAll(longValidCoupons);
		longNameCoupons.addAll(longNotValidCoupons);
	}

}
