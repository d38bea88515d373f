/*
 * Adds the get_paypwd_status action to the base parameters and keeps the answer's paypwd_status
 * string for getPayPwdStatus.
 */
package com.dangdang.request;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/**
 * Asks whether the signed-in user has set a payment password: "1" when set.
 */
public final class PayPasswordStatusRequest extends ApiRequest {
    private String payPwdStatus;

    public PayPasswordStatusRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        params.put("action", "get_paypwd_status");
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // optString yields "" when the field is absent, so the getter returns null only before an
        // answer is handled.
        payPwdStatus = json.optString("paypwd_status");
    }

    public final String getPayPwdStatus() {
        return payPwdStatus;
    }
}
