/*
 * Builds one step of the coupon-claim flow, with the step number fixed at construction. If
 * setPurchaseCoupon(true) was called, the serial number goes out as anum under
 * order_purchase_coupon; otherwise it goes as activity_serial_number under raffle_new. Optional
 * source, crowd and page fields are sent only when non-empty, so every setter and public field
 * must be set before request. The code the user typed goes only with step 2 (as verify_code) or
 * step 4 (as sms_code). hanler reads the answer into a GetGift, and getResult and getCouponResult
 * return that same object.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.GetGift;

import java.util.Map;

import org.json.JSONObject;

/**
 * 领取优惠券请求（带来源页、活动人群参数）
 * step: 1 图片验证码, 2 领取, 3 发送短信验证码, 4 校验短信验证码
 */
public class CouponRequest2 extends ApiRequest {
    private final String activitySerialNumber;
    private final int step;
    private final String loadKey;
    private String couponCode;
    private String verifyCode;
    private String combinationType;
    private String sourceType;
    private String sourcePageId;
    private boolean purchaseCoupon;
    private GetGift result;

    public String activityId;
    public String crowdId;
    public String launchPage;
    public int pageCode;

    public CouponRequest2(Context context, String activitySerialNumber, int step, String loadKey) {
        super(context);
        this.activitySerialNumber = activitySerialNumber;
        this.step = step;
        this.loadKey = loadKey;
    }

    @Override
    public void request(Map<String, String> params) {
        // super.request runs first, so any key it put under one of the names below is overwritten
        // here.
        super.request(params);
        if (purchaseCoupon) {
            params.put("action", "order_purchase_coupon");
            params.put("anum", activitySerialNumber);
        } else {
            params.put("action", "raffle_new");
            params.put("activity_serial_number", activitySerialNumber);
        }
        params.put("step", String.valueOf(step));
        putIfNotEmpty(params, "combination_type", combinationType);
        putIfNotEmpty(params, "source_type", sourceType);
        putIfNotEmpty(params, "source_page_id", sourcePageId);
        putIfNotEmpty(params, "load_key", loadKey);
        putIfNotEmpty(params, "activity_id", activityId);
        putIfNotEmpty(params, "crowd_id", crowdId);
        putIfNotEmpty(params, "launch_page", launchPage);
        // page_code is sent only when there is an activity id; if pageCode is left at 0, "0" is
        // sent.
        if (!TextUtils.isEmpty(activityId)) {
            params.put("page_code", String.valueOf(pageCode));
        }
        // Steps 1 and 3 send no code. For steps 2 and 4, a code that was never set is sent as the
        // empty string rather than left out.
        if (step == 2) {
            params.put("verify_code", couponCode == null ? "" : couponCode);
        } else if (step == 4) {
            params.put("sms_code", verifyCode == null ? "" : verifyCode);
        }
    }

    /**
     * Both null and "" count as empty under TextUtils.isEmpty, so neither is sent.
     */
    private static void putIfNotEmpty(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    @Override
    public void hanler(JSONObject o) {
        super.hanler(o);
        // A new GetGift is made before the null check, so after any answer, even a null one,
        // getResult is non-null; for a null answer it has no fields read.
        result = new GetGift();
        if (o == null) {
            return;
        }
        // Missing fields read as 0 or as the empty string.
        result.errorCode = o.optInt("errorCode");
        result.errorMsg = o.optString("errorMsg");
        result.vCode = o.optString("vcode");
        result.smsCode = o.optString("sms_vcode");
        result.showPhoneNum = o.optString("mobile_num");
        JSONObject data = o.optJSONObject("data");
        // app_payment_url is read only from the nested data object.
        if (data != null) {
            result.app_payment_url = data.optString("app_payment_url");
        }
    }

    public GetGift getResult() {
        return result;
    }

    public GetGift getCouponResult() {
        return result;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setCombinationType(String combinationType) {
        this.combinationType = combinationType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourcePageId(String sourcePageId) {
        this.sourcePageId = sourcePageId;
    }

    public void setPurchaseCoupon(boolean purchaseCoupon) {
        this.purchaseCoupon = purchaseCoupon;
    }
}
