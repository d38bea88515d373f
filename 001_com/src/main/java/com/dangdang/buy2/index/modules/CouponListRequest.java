/*
 * Fetches the coupons of one activity serial number and splits them into a first coupon and a list
 * of the rest. request sends the action, the serial number and a person_on flag that depends on
 * login state. hanler runs only once checkResponse passes, and then maps each coupons element into
 * a MyCoupon. The first element gets extra display fields that the others don't.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;

import com.dangdang.helper.LoginHelper;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CouponListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built only from array index 0. It stays null when the array is missing or empty, or when
     * element 0 is not an object.
     */
    public MyCoupon firstCoupon;
    /**
     * Holds elements from index 1 on, never the first one. A response with one coupon leaves it
     * empty.
     */
    public List<MyCoupon> coupons = new ArrayList();
    private String activitySerialNumber;

    public CouponListRequest(Context context, String str) {
        super(context);
        this.activitySerialNumber = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, (Object) this, patchRedirect, false, 16572, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("action", "activity_list");
            map.put("activity_serial_number", this.activitySerialNumber);
            // person_on is "1" when LoginHelper reports a login for this context, otherwise "0".
            if (!LoginHelper.isLoggedIn(this.mContext)) {
                map.put("person_on", "0");
            } else {
                map.put("person_on", "1");
            }
        }
    }

    @Override
    public final void hanler(JSONObject jSONObject) {
        if (!PatchProxy.proxy(new Object[]{jSONObject}, (Object) this, patchRedirect, false, 16573, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jSONObject);
            // Coupons are read only when the base class accepts the response. Otherwise both
            // fields keep their current values.
            if (checkResponse()) {
                JSONArray optJSONArray = jSONObject.optJSONArray("coupons");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            // Position decides the branch, not content. If element 0 is null,
                            // firstCoupon stays null and element 1 still goes to coupons.
                            if (i == 0) {
                                this.firstCoupon = new MyCoupon();
                                this.firstCoupon.face_value = optJSONObject.optString("faceValue");
                                this.firstCoupon.faceValueUnit = optJSONObject.optString("faceValueUnit");
                                // The first coupon's remark comes from couponUseScopeDesc, while
                                // later coupons use couponDescription.
                                this.firstCoupon.remark = optJSONObject.optString("couponUseScopeDesc");
                                this.firstCoupon.couponMinDiscountDescription = optJSONObject.optString("couponMinDiscountDescription");
                                this.firstCoupon.expireDateDesc = optJSONObject.optString("expireDateDesc");
                                this.firstCoupon.couponProductAppUrl = optJSONObject.optString("couponProductAppUrl");
                                // Numeric fields become strings through concatenation. A missing
                                // key reads as 0 and is stored as "0", and couponType 2 becomes
                                // "2".
                                this.firstCoupon.couponType = "" + optJSONObject.optInt("couponType");
                                this.firstCoupon.couponApplyMoneyType = "" + optJSONObject.optInt("couponApplyMoneyType");
                                this.firstCoupon.apply_id = "" + optJSONObject.optInt("applyId");
                            } else {
                                MyCoupon myCoupon = new MyCoupon();
                                myCoupon.face_value = optJSONObject.optString("faceValue");
                                myCoupon.remark = optJSONObject.optString("couponDescription");
                                myCoupon.couponMinDiscountDescription = optJSONObject.optString("couponMinDiscountDescription");
                                myCoupon.couponProductAppUrl = optJSONObject.optString("couponProductAppUrl");
                                myCoupon.couponType = "" + optJSONObject.optInt("couponType");
                                myCoupon.couponApplyMoneyType = "" + optJSONObject.optInt("couponApplyMoneyType");
                                myCoupon.apply_id = "" + optJSONObject.optInt("applyId");
                                this.coupons.add(myCoupon);
                            }
                        }
                    }
                }
            }
        }
    }
}
