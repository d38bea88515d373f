/*
 * Binds a third-party account to the current user. request() sends the account's thirdId plus the
 * openId, account id, nickname, avatar and gender from the authorization data, each only when it
 * is non-empty. On a successful response, hanler() writes the nickname and account id back into
 * the ThirdAccountModel passed to the constructor and marks it bound. The caller's own model
 * object therefore reflects the new binding.
 */
package com.dangdang.setting.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.model.ThirdAccountModel;
import com.dangdang.setting.model.ThirdAuthModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 第三方帐号绑定请求
 */
public class ThirdAccountBindRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ThirdAccountModel thirdAccount;
    private ThirdAuthModel thirdAuth;

    public ThirdAccountBindRequest(Context context, ThirdAccountModel thirdAccount, ThirdAuthModel thirdAuth) {
        super(context);
        this.thirdAccount = thirdAccount;
        this.thirdAuth = thirdAuth;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38245, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
        // A null or empty value leaves its key out of the request entirely rather than sending it
        // blank.
        if (thirdAccount != null) {
            if (!TextUtils.isEmpty(thirdAccount.getThirdId())) {
                params.put("thirdId", thirdAccount.getThirdId());
            }
        }

        if (thirdAuth != null) {
            if (!TextUtils.isEmpty(thirdAuth.getOpenId())) {
                params.put("openId", thirdAuth.getOpenId());
            }

            // thirdAccountId prefers the authorization's thirdId and falls back to unionId. For
            // example, an empty thirdId with unionId "u1" sends "u1", and when both are empty no
            // thirdAccountId is sent.
            if (!TextUtils.isEmpty(thirdAuth.getThirdId())) {
                params.put("thirdAccountId", thirdAuth.getThirdId());
            } else if (!TextUtils.isEmpty(thirdAuth.getUnionId())) {
                params.put("thirdAccountId", thirdAuth.getUnionId());
            }

            if (!TextUtils.isEmpty(thirdAuth.getThirdNickName())) {
                params.put("thirdPetname", thirdAuth.getThirdNickName());
            }

            if (!TextUtils.isEmpty(thirdAuth.getThirdAvatarUrl())) {
                params.put("thirdAvatar", thirdAuth.getThirdAvatarUrl());
            }

            if (!TextUtils.isEmpty(thirdAuth.getThirdGender())) {
                params.put("thirdGenderType", thirdAuth.getThirdGender());
            }
        }
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 38246, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(data);
        if (data != null) {
            // The model is updated only when checkResponse passes; a failed bind leaves the
            // account model as it was.
            if (checkResponse()) {

                thirdAccount.setThirdAccountNikeName(thirdAuth.getThirdNickName());
                // This is the same thirdId-then-unionId choice as in request(), so the stored
                // account id matches the one that was sent.
                if (thirdAuth != null) {
                    if (!TextUtils.isEmpty(thirdAuth.getThirdId())) {
                        thirdAccount.setThirdAccountId(thirdAuth.getThirdId());
                    } else if (!TextUtils.isEmpty(thirdAuth.getUnionId())) {
                        thirdAccount.setThirdAccountId(thirdAuth.getUnionId());
                    }
                }

                thirdAccount.setBind(true);
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/jmapi/thirdAccount/bind?";
    }
}
