/*
 * Builds a coupon-claim request in one of two modes and parses the reply into a GetGift. The
 * caller sets the step in the constructor and, before request runs, any codes and options through
 * the setters; request reads them to choose the action and fields. hanler always makes a fresh
 * GetGift, filled only when the response is non-null. reportError skips a fixed set of error codes
 * and otherwise logs under a name picked by step.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.GetGift;

import java.util.Map;

import org.json.JSONObject;

/**
 * 领取优惠券请求
 */
public final class GetGiftRequest extends ApiRequest {
    /**
     * Sent as "step"; step 2 adds verify_code, step 4 adds sms_code, and step 1 marks captcha
     * errors in reportError.
     */
    private int step;
    private String activitySerialNumber;
    private String verifyCode;
    private String smsCode;
    private GetGift getGift;

    private String combinationType;

    private boolean orderPurchaseCoupon = false;
    private String sourceId;
    private String source;

    public GetGiftRequest(Context context, String activitySerialNumber, int step) {
        super(context);
        this.activitySerialNumber = activitySerialNumber;
        this.step = step;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        // Order-purchase mode sends the serial number as anum and ignores sourceId; the default
        // raffle mode sends it as activity_serial_number, plus source_id when one was set.
        if (orderPurchaseCoupon) {
            params.put("action", "order_purchase_coupon");
            params.put("anum", activitySerialNumber);
        } else {
            params.put("action", "raffle_new");
            params.put("activity_serial_number", activitySerialNumber);
            if (!TextUtils.isEmpty(sourceId)) {
                params.put("source_id", sourceId);
            }
        }
        params.put("step", String.valueOf(step));
        if (!TextUtils.isEmpty(combinationType)) {
            params.put("combination_type", combinationType); // 组合ID
        }
        if(!TextUtils.isEmpty(source)){
            params.put("source",source);
        }

        // Only steps 2 and 4 carry a code, so setVerifyCode or setSmsCode must be called before
        // request for those steps.
        if (step == 2) {
            params.put("verify_code", verifyCode);
        } else if (step == 4) {
            params.put("sms_code", smsCode);
        }

    }

    @Override
    public final void hanler(JSONObject o) {
        super.hanler(o);
        // Created before the null check, so after any handled response getGift returns an empty
        // GetGift rather than null.
        getGift = new GetGift();
        if (o == null) {
            return;
        }
        getGift.errorCode = o.optInt("errorCode");
        getGift.errorMsg = o.optString("errorMsg");
        getGift.vCode = o.optString("vcode");
        getGift.smsCode = o.optString("sms_vcode");
        getGift.showPhoneNum = o.optString("mobile_num");
        JSONObject dataJson = o.optJSONObject("data");
        if(dataJson != null && !JSONObject.NULL.equals(dataJson)){
            getGift.app_payment_url = dataJson.optString("app_payment_url");
        }
    }

    public final void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public final void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public final GetGift getGift() {
        return getGift;
    }

    public final void setCombinationType(String combinationType) {
        this.combinationType = combinationType;
    }

    public final void setSource(String source){
        this.source = source;
    }

    public final void setOrderPurchaseCoupon(boolean orderPurchaseCoupon) {
        this.orderPurchaseCoupon = orderPurchaseCoupon;
    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public final void reportError() {
        super.reportError();
        int code = getErrorCode();
        // Codes in this list return early and are never logged; a code outside it, such as 999, is
        // reported.
        if (code == 200 || code == 201 || code == 300 || code == 301 || code == 302 || code == 400
                || code == 401 || code == 402 || code == 403 || code == 404 || code == 406
                || code == 407 || code == 500 || code == 600 || code == 10001 || code == -10
                || code == 96 || code == 203 || code == 405 || code == 701 || code == 202
                || code == 802 || code == 703 || code == 702 || code == 1403 || code == 801) {
            return;
        }
        if (step == 1) {//获取图片验证码出错
            DebugLog.reportError(mContext, "CaptchaImageFailed", "errorCode:" + getErrorCode() + ",errorMsg:" + getErrorMsg());
        }else{//领取红包验证出错
            DebugLog.reportError(mContext, "GetCouponFailed", "errorCode:" + code + ",errorMsg:" + getErrorMsg());
        }
    }
}
