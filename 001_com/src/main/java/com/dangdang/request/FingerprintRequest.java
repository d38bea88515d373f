package com.dangdang.request;

import android.content.Context;

import java.util.Map;

import cn.zenbedex.android.shell.FMAgent;

/**
 * Reports the device's fingerprint (FMAgent's black box, as the sign-in requests send it) for a
 * scene ("3": taking a coupon); nothing in its answer is read.
 */
public class FingerprintRequest extends ApiRequest {
    private final String scene;

    public FingerprintRequest(Context context, String scene) {
        super(context);
        this.scene = scene;
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "device_fingerprint");
        params.put("scene", scene);
        String blackBox = FMAgent.onEvent(mContext.getApplicationContext());
        if (blackBox != null && !"".equals(blackBox)) {
            params.put("zenbedex_udid", blackBox);
        }
        super.request(params);
    }
}
