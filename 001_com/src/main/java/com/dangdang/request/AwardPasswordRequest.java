/*
 * Asks the coupon endpoint for the password step of a last-buy award and keeps the parts of the
 * reply the caller needs. request adds its two entries and then hands the map to the base request.
 * hanler reads the "data" object from the reply, and the getters return what it stored, so each of
 * them returns null until a reply has been handled.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class AwardPasswordRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String moneyId;
    private String awardPwdType;
    private String issetPaymentPassword;
    /**
     * 用户手机号
     */
    private String pwdMobilePhone;

    public AwardPasswordRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> hashMap) {
        // When PatchProxy reports the call as supported, the body below is skipped; hanler opens
        // with the same guard.
        if (PatchProxy.proxy(new Object[]{hashMap}, this, changeQuickRedirect, false, 37278, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        // Both entries go in before super.request, so the base request receives the map already
        // holding them.
        hashMap.put("a", "ddb-last-buy-award");
        hashMap.put("c", "coupon");
        super.request(hashMap);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37279, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(json);
        if (!StringUtils.isJsonEmpty(json)) {
            JSONObject jsonData = json.optJSONObject("data");
            if (!StringUtils.isJsonEmpty(jsonData)) {
                awardPwdType = jsonData.optString("awardPwdType");
                moneyId = jsonData.optString("moneyId");
                // awardPwdType decides which extra field is read: "1" fills issetPaymentPassword,
                // "2" fills pwdMobilePhone, and any other value fills neither, so that field keeps
                // whatever it held before.
                if (TextUtils.equals("1", awardPwdType)) {
                    issetPaymentPassword = jsonData.optString("issetPaymentPassword");
                } else if (TextUtils.equals("2", awardPwdType)) {
                    pwdMobilePhone = jsonData.optString("pwdMobilePhone");
                }
            }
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

    public final String getIssetPaymentPassword() {
        return issetPaymentPassword;
    }
}
