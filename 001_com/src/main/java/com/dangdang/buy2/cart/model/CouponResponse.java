/*
 * Parses a coupon query response into plain fields plus a list of shops, each carrying its
 * coupons. parser casts its argument and hands it to parseJson. parseJson reads the scalar fields,
 * then passes coupon_vos to parseCouponsArray, which builds one CartShop with exactly one MyCoupon
 * for each object entry. CartResult.hasCoupon later reads the shop list.
 */
package com.dangdang.buy2.cart.model;

import com.dangdang.model.MyCoupon;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponResponse implements ResponseParser, Serializable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 优惠券的相应jsonarray
     */
    public String couponsJson;

    public List<CartShop> shopCoupons;

    /**
     * 查询一事一议的券
     */
    public String responseId;

    /**
     * 是否有高风险优惠券（一事一议券）
     */
    public boolean hasRiskCoupon;

    /**
     * 查询风险券时的toast提示语
     */
    public String toastMsg;


    @Override
    public void parser(Object data) {
        // Casting fails with ClassCastException if data is not a JSONObject.
        parseJson((JSONObject) data);
    }

    public final void parseJson(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 9035, new Class[]{JSONObject.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // Missing string keys become "" through optString, and a missing if_has_risk_coupon
        // becomes false.
        responseId = jsonObject.optString("response_id");
        couponsJson = jsonObject.optString("coupons");
        hasRiskCoupon = jsonObject.optBoolean("if_has_risk_coupon");
        toastMsg = jsonObject.optString("toast_msg");

        JSONArray couponsArray = jsonObject.optJSONArray("coupon_vos");
        parseCouponsArray(couponsArray);
    }

    private void parseCouponsArray(JSONArray couponsArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{couponsArray}, this, patchRedirect, false, 9036, new Class[]{JSONArray.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        // With a missing or empty array, shopCoupons is not assigned here and keeps whatever value
        // it held before.
        if (couponsArray == null || couponsArray.length() == 0) {
            return;
        }

        //初始化优惠券集合
        shopCoupons = new ArrayList<>();

        int size = couponsArray.length();
        for (int i = 0; i < size; ++i) {
            JSONObject couponJson = couponsArray.optJSONObject(i);
            // optJSONObject returns null for non-object entries, and JSONObject.NULL.equals(null)
            // is true, so those entries are skipped. For example, two entries with one null yield
            // one shop.
            if (JSONObject.NULL.equals(couponJson)) {
                continue;
            }
            CartShop couponShop = new CartShop();
            couponShop.shopId = couponJson.optString("shop_id");
            couponShop.shopName = couponJson.optString("shop_name");

            List<MyCoupon> couponList = new ArrayList<>();
            MyCoupon coupon = new MyCoupon();
            // The shop id and name are copied both onto the CartShop and onto its coupon, so
            // either object can be read alone.
            coupon.shop_id = couponJson.optString("shop_id");
            coupon.shop_name = couponJson.optString("shop_name");
            coupon.activitySerialNum = couponJson.optString("activity_num");
            coupon.apply_id = couponJson.optString("apply_id");
            coupon.face_value = couponJson.optString("coupon_value");
            coupon.couponType = couponJson.optString("coupon_type");
            coupon.valid_date = couponJson.optString("coupon_date_desc");
            coupon.remark = couponJson.optString("coupon_desc");
            coupon.name = couponJson.optString("coupon_limit_amount_str");
            couponList.add(coupon);
            couponShop.coupons = couponList;

            shopCoupons.add(couponShop);
        }
    }
}
