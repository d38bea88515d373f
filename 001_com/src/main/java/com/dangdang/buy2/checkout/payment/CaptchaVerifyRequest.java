/*
 * Verifies a captcha for a mobile number given at construction. It passes null extras, so nothing
 * from a caller is merged, and it leaves the reply to the base handling.
 */
package com.dangdang.buy2.checkout.payment;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 验证码 校验
 */
public final class CaptchaVerifyRequest extends BaseCheckoutRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 电话号码
     */
    private String mobile;
    /**
     * 验证码
     */
    private String captcha;

    /**
     * Context must still be a NormalActivity because the base constructor casts it.
     */
    public CaptchaVerifyRequest(Context context, String mobile, String captcha) {
        // Null extras mean the base request skips the merge step entirely.
        super(context, null);
        this.mobile = mobile;
        this.captcha = captcha;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10331, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // Both values come from the constructor and are put into the map that was passed to
        // super.request.
        params.put("mobile", this.mobile);
        params.put("captcha", this.captcha);
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10332, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(response);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mservice-api/mgiftcard/verifyCaptcha?";
    }
}
