/*
 * Sends the get-ddb-pwd coupon call for one money id, verified either by payment password or by
 * SMS code and phone number, and keeps the raw data string from the response. setPayPassword and
 * setSmsVerification each fill the fields for their mode and blank the others to empty strings.
 * request URL-encodes all four credential fields, so one of the two setters must run before it.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>Description：礼券支付密码</p>
 */
public final class GiftMoneyPwdRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String moneyId;
    private String awardPwdType;
    private String smsCode;
    private String payPwd;
    /**
     * Both setters set this to an empty string, and it is sent as encPwd.
     */
    private String encPwd;
    private String mobilePhone;

    private String data;


    public GiftMoneyPwdRequest(Context mContext, String moneyId) {
        super(mContext);
        this.moneyId = moneyId;
    }

    /**
     * 设置支付密码
     *
     * @param awardPwdType 代金券使用的密码验证方式
     * @param payPwd       支付密码
     */
    public void setPayPassword(String awardPwdType, String payPwd) {
        this.awardPwdType = awardPwdType;
        this.payPwd = payPwd;
        this.encPwd = "";
        this.smsCode = "";
        this.mobilePhone = "";
    }

    /**
     * 设置手机验证信息
     *
     * @param awardPwdType 代金券使用的密码验证方式
     * @param smsCode      短信验证码
     * @param mobilePhone  手机号码
     */
    public void setSmsVerification(String awardPwdType, String smsCode, String mobilePhone) {
        this.awardPwdType = awardPwdType;
        this.smsCode = smsCode;
        this.mobilePhone = mobilePhone;
        this.payPwd = "";
        this.encPwd = "";
    }

    @Override
    public void request(Map<String, String> parameter) {
        if (PatchProxy.proxy(new Object[]{parameter}, this, changeQuickRedirect, false, 32309, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        parameter.put("a", "get-ddb-pwd");
        parameter.put("c", "coupon");
        parameter.put("moneyId", moneyId);
        parameter.put("awardPwdType", awardPwdType);
        // The single-argument URLEncoder.encode uses the platform default charset; the credentials
        // of the unused mode go as empty strings.
        parameter.put("encPwd", URLEncoder.encode(encPwd));
        parameter.put("payPwd", URLEncoder.encode(payPwd));
        parameter.put("smsCode", URLEncoder.encode(smsCode));
        parameter.put("mobilePhone", URLEncoder.encode(mobilePhone));
        super.request(parameter);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32310, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (json == null) {
            return;
        }
        // optString returns the data value as a string whatever its JSON type, and an empty string
        // when the key is missing.
        data = json.optString("data");
    }

    public String getData() {
        return data;
    }
}
