/*
 * Asks the gift card captcha endpoint to send a code to a mobile number. The base is built with
 * null arguments, and request adds the number under mobile after the base request has run.
 */
package com.dangdang.buy2.checkout.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * <h>验证码</h>
 */
public final class GiftCardCaptchaRequest extends BaseCheckoutRequest {

    /**
     * Sent unchanged; no format check happens here.
     */
    private String mobile;

    public static ChangeQuickRedirect quickRedirect;

    public GiftCardCaptchaRequest(Context context, String mobile) {
        super(context,null);
        this.mobile=mobile;
    }

    @Override
    public void request(Map<String, String> receiveMap) {
        if (PatchProxy.proxy(new Object[]{receiveMap}, this, quickRedirect, false, 8864, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(receiveMap);
        receiveMap.put("mobile",this.mobile);
    }

    @Override
    public void hanler(JSONObject jsonMap) {
        if (PatchProxy.proxy(new Object[]{jsonMap}, this, quickRedirect, false, 8865, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reply only goes to base handling; no fields are parsed.
        super.hanler(jsonMap);
    }

    @Override
    public String getGatewayUrl(Map<String, String> receiveMap) {
        return "/mservice-api/mgiftcard/sendCaptcha?";
    }
}
