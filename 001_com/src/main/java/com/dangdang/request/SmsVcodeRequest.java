/*
 * Asks the coupon endpoint to send an SMS verification code to the phone number given at
 * construction. request adds the send-sms-vcode action and the URL-encoded number before the base
 * class sends the map. hanler stores no result of its own beyond base handling.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取短信验证码
 */
public final class SmsVcodeRequest extends ApiRequest {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Fixed at construction; no setter changes it.
     */
    private String mobilePhone;

    public SmsVcodeRequest(Context context, String phoneNumber) {
        super(context);
        mobilePhone = phoneNumber;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectPatch, false, 32454, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "send-sms-vcode");
        params.put("c", "coupon");
        // URLEncoder.encode without a charset uses the platform default encoding, and it needs a
        // non-null mobilePhone, or it throws before anything is sent.
        params.put("mobilePhone", URLEncoder.encode(mobilePhone));
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, redirectPatch, false, 32455, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is read from the response here; base handling is all that runs.
        super.hanler(response);
        if (response == null) {
            return;
        }

    }

}
