/*
 * Asks the coupon endpoint for the award data tied to the last purchase and keeps the account id
 * and password-type details. request only adds the a and c action keys. hanler reads the data
 * object and, depending on awardPwdType, fills either the payment-password field or the phone
 * field. Getters then expose the results.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 返当当币
 */
public final class LastBuyAwardRequest extends ApiRequest {
    /**
     * 密码类型：
     * 1：读取 issetPaymentPassword；
     * 2：读取 pwdMobilePhone
     */
    private String awardPwdType;
    /***账户ID*/
    private String moneyId;
    private String pwdMobilePhone;
    private String issetPaymentPassword;

    public LastBuyAwardRequest(Context context) {
        super(context);
    }

    /**
     * Hot-fix hook: a patch loaded here can take over request or hanler, and the original body is
     * then skipped.
     */
    public static ChangeQuickRedirect redirectPatch;

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectPatch, false, 32435, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The endpoint is chosen by the a and c keys alone; no other parameters are added here.
        params.put("a", "ddb-last-buy-award");
        params.put("c", "coupon");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, redirectPatch, false, 32436, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
        // A null or empty response, or a missing data object, leaves every field as it was.
        if (CommonUtils.isNullJson(response)) {
            return;
        }
        JSONObject jsonAward = response.optJSONObject("data");

        if (CommonUtils.isNullJson(jsonAward)) {
            return;
        }
        awardPwdType = jsonAward.optString("awardPwdType");
        moneyId = jsonAward.optString("moneyId");
        // Example: awardPwdType "1" fills issetPaymentPassword and leaves pwdMobilePhone
        // untouched; "2" does the reverse; any other value fills neither.
        if (TextUtils.equals("1", awardPwdType)) {
            issetPaymentPassword = jsonAward.optString("issetPaymentPassword");
        }
        if (TextUtils.equals("2", awardPwdType)) {
            pwdMobilePhone = jsonAward.optString("pwdMobilePhone");
        }

    }

    public final String getAwardPwdType() {
        return awardPwdType;
    }

    public final String getMoneyId() {
        return moneyId;
    }

    public final String getPwdMobilePhone() {
        return pwdMobilePhone;
    }

    /**
     * null until a response with awardPwdType "1" has been handled.
     */
    public final String getIssetPaymentPassword() {
        return issetPaymentPassword;
    }
}
