/*
 * Verifies a mobile number and captcha, both fixed at construction, for the gift card flow. It
 * passes null extras, so the base request adds only its fixed checkout keys.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 校验礼品卡验证码
 *
 */

public final class VerifyCaptchaRequest extends BaseCheckoutRequest {
    private String mobile;
    private String captcha;

    public VerifyCaptchaRequest(Context context, String mobile, String captcha) {
        // With null extraParams, the base request skips its putAll step.
        super(context, null);
        this.mobile = mobile;
        this.captcha = captcha;
    }


    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params},this,patchRedirect63,false, 8883,new Class[]{Map.class},Void.TYPE).isSupported){
            return;
        }
        super.request(params);
        // These keys are added after the base request has filled the map.
        params.put("mobile", mobile);
        params.put("captcha", captcha);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json},this,patchRedirect63,false, 8884,new Class[]{JSONObject.class},Void.TYPE).isSupported){
            return;
        }
        // Only the base handling applies; the outcome is not stored on this object.
        super.hanler(json);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/mgiftcard/verifyCaptcha?";
    }


    public static ChangeQuickRedirect patchRedirect63;
}
