/*
 * Asks the coupon endpoint to send a verification code to the given mobile number. The reply goes
 * to the base handler, and nothing is read from it here.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发送验证码
 */
public final class SendSmsCodeRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mobilePhone;

    public SendSmsCodeRequest(Context context, String mobilePhone) {
        super(context);
        this.mobilePhone = mobilePhone;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37297, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "send-sms-vcode");
        params.put("c", "coupon");
        // The number is encoded with the one-argument URLEncoder.encode, which uses the platform
        // default charset; a space, for instance, becomes "+".
        params.put("mobilePhone", URLEncoder.encode(mobilePhone));
        // super.request runs only after all three entries are in the map.
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37298, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (json == null) return;
    }
}
