/*
 * Model for a coupon activity: parseJson copies the activity serial number, the coupon value and
 * title, three background pictures, the new- and old-customer titles and the my-coupon link from
 * snake_case JSON keys, then collects the rule array as a list of strings. The customer coupon
 * lists, the hasNewCust and hasOldCust flags and the activity title, description and link are not
 * read from JSON here, so they keep their defaults unless something assigns them.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  优惠券活动组件
 */
public class CouponActivity extends FloorItem {
	public static ChangeQuickRedirect changeQuickRedirect;

	public String activitySerialNumber;

	public String couponValue;

	public String couponTitle;

	public String bigPic;

	public String bigPicReceived;

	public String bigPicReceivedOld;

	public String newCustTitle;

	public String newCustListTitle1;

	public String newCustListTitle2;

	public String oldCustTitle;

	public String oldCustListTitle1;

	public String oldCustListTitle2;

	public String myCouponLink;

	public String myCouponLinkDesc;

	public String activityTitle;

	public String activityDesc;

	public String activityLink;

	public boolean hasNewCust = false;

	public boolean hasOldCust = false;

	public List<String> rules;

	public List<MyCoupon> newCustCoupons;

	public List<MyCoupon> oldCustCoupons;

	@Override
	public final void parseJson(JSONObject jo) {
		if (PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 16554, new Class[]{JSONObject.class}, void.class).isSupported) {
			return;
		}
		activitySerialNumber = jo.optString("activity_serial_number");
		couponValue = jo.optString("coupon_value");
		couponTitle = jo.optString("coupon_title");
		bigPic = jo.optString("coupon_bigpic");
		bigPicReceived = jo.optString("coupon_bigpic_received");
		bigPicReceivedOld = jo.optString("coupon_bigpic_received_old");
		newCustTitle = jo.optString("new_cust_title");
		newCustListTitle1 = jo.optString("new_cust_list_title_1");
		newCustListTitle2 = jo.optString("new_cust_list_title_2");
		oldCustTitle = jo.optString("old_cust_title");
		oldCustListTitle1 = jo.optString("old_cust_list_title_1");
		oldCustListTitle2 = jo.optString("old_cust_list_title_2");
		myCouponLink = jo.optString("my_coupon_link");
		myCouponLinkDesc = jo.optString("my_coupon_link_desc");

		JSONArray ja = jo.optJSONArray("rule");
		// If a patch handles the rule array, the method returns before rules is built.
		if (PatchProxy.proxy(new Object[]{ja}, this, changeQuickRedirect, false, 16555, new Class[]{JSONArray.class}, void.class).isSupported) {
			return;
		}
		// A missing or empty rule array leaves rules null. Otherwise each entry is kept in order
		// through optString, so the array ["a", 3] gives ["a", "3"].
		if (ja == null || ja.length() == 0) {
			return;
		}
		rules = new ArrayList<String>();
		int len = ja.length();
		for (int i = 0; i < len; i++) {
			rules.add(ja.optString(i));
		}
	}
}
