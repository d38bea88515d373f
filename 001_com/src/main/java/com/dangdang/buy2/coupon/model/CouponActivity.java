/*
 * Holds one coupon activity parsed from JSON and derives a private status code from it.
 * parseFields fills the public fields and stamps fetchTime with the local clock. A caller then
 * runs resolveListStatus or resolveStatus to set the code, and getStatusCode and isUnavailable
 * read the result. The code starts at 0 and changes only in the two resolve methods, so they must
 * run after parsing or they read default field values.
 */
package com.dangdang.buy2.coupon.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class CouponActivity extends BaseModel {

    public static ChangeQuickRedirect patchRedirect;
    // 内部定义
    private int statusCode;

    public String id;
    public String activityImgUrl;
    public String activityName;
    public int activityListStatus;
    public String capacity;
    public String faceValue;
    public String couponType;
    public String status;
    public String startDate;
    public String endDate;
    public String validTime;
    public String description;
    public String finished;
    public long remainingTime;
    public long fetchTime;
    public String couponUseUrl;
    public int shortNumber;
    public String tuanButtonDesc;
    public String tuanId;
    public int tuanStatus;// 拼团状态
    public int couponExpired;// 优惠券使用状态
    public String reserved;
    public int couponApplyMoneyType;// 支付方式
    public String shareUrl;// 活动分享url
    public String wxMiniUserName;// 分享原始ID

    @Override
    public void parser(Object target) {
        JSONObject json = (JSONObject) target;
        parseFields(json);
    }

    public final int getStatusCode() {
        return statusCode;
    }

    /**
     * Copies activityListStatus into the status code when it is 1, 2, 3 or 4; any other value
     * leaves the code as it was, for example 0 on a fresh object.
     */
    public final void resolveListStatus() {
        if (this.activityListStatus == 1) {
            this.statusCode = 1;
        } else if (this.activityListStatus == 2) {
            this.statusCode = 2;
        } else if (this.activityListStatus == 3) {
            this.statusCode = 3;
        } else if (this.activityListStatus == 4) {
            this.statusCode = 4;
        }
    }

    /**
     * Expired coupons give code 5 when tuanStatus is 1 or 4 and 6 otherwise. Unexpired ones give 2
     * for tuanStatus 0, 4 for 1 or 4, 6 for 2 or 3, and 3 for -1. Any other tuanStatus leaves the
     * code unchanged. Example: couponExpired 0 and tuanStatus 3 give 6.
     */
    public final void resolveStatus() {

        if (this.couponExpired == 1) {
            if (this.tuanStatus == 1 || this.tuanStatus == 4) {
                this.statusCode = 5;
                // Overwrites the tuanButtonDesc read from JSON with a fixed expired-coupon text,
                // only in this branch.
                this.tuanButtonDesc = "券已过期";
            } else {
                this.statusCode = 6;
            }
        } else {
            if (this.tuanStatus == 0) {
                this.statusCode = 2;
            } else if (this.tuanStatus == 1 || this.tuanStatus == 4) {
                this.statusCode = 4;
            } else if (this.tuanStatus == 2 || this.tuanStatus == 3) {
                this.statusCode = 6;
            } else if (this.tuanStatus == -1) {
                this.statusCode = 3;
            }
        }
    }

    /**
     * True for codes 3, 5 and 6. After resolveStatus, every expired coupon counts as unavailable,
     * and an unexpired one does for tuanStatus -1, 2 or 3. After resolveListStatus, only list
     * status 3 does.
     */
    public final boolean isUnavailable() {
        return statusCode == 6 || statusCode == 5 || statusCode == 3;
    }

    @Override
    public final void parseFields(JSONObject json) {
        // When PatchProxy reports the call as supported, nothing is parsed and fetchTime is not
        // restamped.
        if (PatchProxy.proxy(new Object[] { json }, this, patchRedirect, false, 9971,
                new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }

        super.parseFields(json);
        id = json.optString("id");
        activityImgUrl = json.optString("activityImgUrl");
        activityName = json.optString("activityName");
        activityListStatus = json.optInt("activityListStatus");
        capacity = json.optString("capacity");
        faceValue = json.optString("faceValue");
        couponType = json.optString("couponType");
        status = json.optString("status");
        startDate = json.optString("startDate");
        endDate = json.optString("endDate");
        validTime = json.optString("validTime");
        description = json.optString("description");
        finished = json.optString("finished");
        // A missing remainingTime reads as 0.
        remainingTime = json.optLong("remainingTime", 0);
        // Records when this object was parsed, on the device clock, alongside the server's
        // remainingTime.
        fetchTime = System.currentTimeMillis();
        couponUseUrl = json.optString("couponUseUrl");
        shortNumber = json.optInt("shortNumber");
        tuanButtonDesc = json.optString("tuanButtonDesc");
        tuanId = json.optString("tuanId");
        tuanStatus = json.optInt("tuanStatus");
        couponExpired = json.optInt("couponExpired");
        couponApplyMoneyType = json.optInt("couponApplyMoneyType");
        shareUrl = json.optString("shareUrl");
        wxMiniUserName = json.optString("wxMiniUserName");
    }
}
