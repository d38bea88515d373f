/*
 * Fills a MyCoupon from one coupon JSON object, reached either through the generic parser entry
 * point or directly through parseCoupon, and derives whether the coupon has been received.
 */
package com.dangdang.buy2.recommend.model;

import com.dangdang.model.MyCoupon;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class CouponDetail extends MyCoupon implements ResponseParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void parser(Object obj) {
        // The cast is unchecked, so any argument that is not a JSONObject throws
        // ClassCastException.
        parseCoupon((JSONObject) obj);
    }

    public final void parseCoupon(JSONObject element) {
        // When PatchProxy reports a supported replacement, the body is skipped and every field
        // keeps its previous value.
        if (PatchProxy.proxy(new Object[]{element}, this, changeQuickRedirect, false, 22042, new java.lang.Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // optString and optInt do not throw on missing keys: absent strings become "" and absent
        // numbers 0.
        apply_id = element.optString("coupon_apply_id");
        activitySerialNum = element.optString("activity_serial_num");
        face_value = element.optString("coupon_value");
        couponMinDiscountDescription = element.optString("coupon_short_label");
        couponApplyMoneyType = element.optString("coupon_apply_money_type");
        couponType = element.optString("coupon_type");
        medium_scope_id = element.optString("coupon_use_scope");
        activityUserRecNum = element.optInt("activity_everyone_rec_num");
        couponGetNum = element.optInt("activityAwardNum");

        // haveGet depends only on the award count, e.g. 0 or a missing activityAwardNum gives
        // false and 2 gives true.
        haveGet = couponGetNum > 0;
    }
}
