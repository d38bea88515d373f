/*
 * Parses one coupon or promotion entry from JSON into string and int fields, setting each field
 * only when its key is present, so absent keys leave earlier values in place. couponState and
 * couponId are never read from JSON; callers set them. A stillAvailable flag is derived by
 * comparing num with activityEveryoneRecNum. checked and discountLimit are public fields with no
 * accessors.
 */
package com.dangdang.buy2.author.floor;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class CouponInfo implements ResponseParser {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean checked = false;
    /**
     * Set by the caller, not by parseJson; CouponFloorList sets 2 for couponInfo entries and 1 for
     * promoInfo entries before parsing.
     */
    private int couponState;
    private String couponMinDiscountDescription;
    private String couponApplyMoneyType;
    private String faceValue;
    private String faceValueUnit;
    private String activitySerialNumber;
    private String endDate;
    /**
     * No JSON key fills this field; only setCouponId does.
     */
    private String couponId;
    private String tipText;
    private String startDate;
    private String dateStr;
    private String memo;
    private String minPrice;
    private boolean stillAvailable;
    private int num;
    private String promoCode;
    private String appJumpMyCoupon;
    public String discountLimit;
    private int activityEveryoneRecNum;

    @Override
    public void parser(Object object) {
        parseJson((JSONObject) object);
    }

    public final void parseJson(JSONObject couponInfoJsonObj) {
        if (PatchProxy.proxy(new Object[]{couponInfoJsonObj}, this, patchRedirect, false, 7974, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each key is checked with has first, so parsing a second object overwrites only the
        // fields whose keys it contains.
        if (couponInfoJsonObj.has("faceValue")) {
            this.faceValue = couponInfoJsonObj.optString("faceValue");
        }
        if (couponInfoJsonObj.has("faceValueUnit")) {
            this.faceValueUnit = couponInfoJsonObj.optString("faceValueUnit");
        }
        if (couponInfoJsonObj.has("minPrice")) {
            this.minPrice = couponInfoJsonObj.optString("minPrice");
        }
        if (couponInfoJsonObj.has("couponApplyMoneyType")) {
            this.couponApplyMoneyType = couponInfoJsonObj.optString("couponApplyMoneyType");
        }
        if (couponInfoJsonObj.has("memo")) {
            this.memo = couponInfoJsonObj.optString("memo");
        }
        if (couponInfoJsonObj.has("activity_serial_number")) {
            this.activitySerialNumber = couponInfoJsonObj.optString("activity_serial_number");
        }
        if (couponInfoJsonObj.has("tipText")) {
            this.tipText = couponInfoJsonObj.optString("tipText");
        }
        if (couponInfoJsonObj.has("endDate")) {
            this.endDate = couponInfoJsonObj.optString("endDate");
        }
        if (couponInfoJsonObj.has("dateStr")) {
            this.dateStr = couponInfoJsonObj.optString("dateStr");
        }
        if (couponInfoJsonObj.has("startDate")) {
            this.startDate = couponInfoJsonObj.optString("startDate");
        }
        if (couponInfoJsonObj.has("promoCode")) {
            this.promoCode = couponInfoJsonObj.optString("promoCode");
        }
        if (couponInfoJsonObj.has("discountLimit")) {
            this.discountLimit = couponInfoJsonObj.optString("discountLimit");
        }
        if (couponInfoJsonObj.has("appJumpMyCoupon")) {
            this.appJumpMyCoupon = couponInfoJsonObj.optString("appJumpMyCoupon", "");
        }
        if (couponInfoJsonObj.has("activityEveryoneRecNum")) {
            // optInt also converts numeric strings, so "3" becomes 3; a value it cannot convert
            // gives the fallback 0.
            this.activityEveryoneRecNum = couponInfoJsonObj.optInt("activityEveryoneRecNum", 0);
        }
        if (couponInfoJsonObj.has("num")) {
            this.num = couponInfoJsonObj.optInt("num", 0);
        }
        // Both counts are read above, so this comparison uses the current object's values when
        // their keys are present. stillAvailable is recomputed only when num is positive and
        // otherwise keeps its previous value, false on a new object; for example, num 1 with
        // activityEveryoneRecNum 3 gives true, and num 3 with 3 gives false.
        if (this.num > 0) {
            this.stillAvailable = this.num < this.activityEveryoneRecNum;
        }
        if (couponInfoJsonObj.has("couponMinDiscountDescription")) {
            this.couponMinDiscountDescription = couponInfoJsonObj.optString("couponMinDiscountDescription");
        }
    }

    public final int getCouponState() {
        return this.couponState;
    }

    public final void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public final String getFaceValue() {
        return this.faceValue;
    }

    public final String getApplyMoneyType() {
        return this.couponApplyMoneyType;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final String getActivitySerialNumber() {
        return this.activitySerialNumber;
    }

    public final String getTipText() {
        return this.tipText;
    }

    public final String getPromoCode() {
        return this.promoCode;
    }

    public final String getAppJumpMyCoupon() {
        return this.appJumpMyCoupon;
    }

    public final String getCouponId() {
        return this.couponId;
    }

    public final void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public final String getDateStr() {
        return this.dateStr;
    }

    public final String getMinDiscountDescription() {
        return this.couponMinDiscountDescription;
    }
}
