package com.dangdang.request;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/**
 * Asks whether the account's order check (the "which of these did you buy" question) is switched
 * on: verifyFlag is 0 when it is off. login tells the server which check is meant, sign-in or the
 * security center.
 */
public class VerifyRequest extends ApiRequest2 {
    public boolean login;
    public int verifyFlag;

    public VerifyRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "order_verify_flag");
        params.put("scene", login ? "login" : "security");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject data) {
        super.hanler(data);
        if (data != null) {
            verifyFlag = data.optInt("verify_flag", 0);
        }
    }
}
