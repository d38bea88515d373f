package com.dangdang.buy2.silver.mypoint;

import android.content.Context;

import com.dangdang.request.ApiRequest;

import java.util.Map;

/**
 * Reports a tap on the sign dialog's banner: sends the banner's title and link as one key/value
 * pair to the my-point sign-report action.
 */
public final class SilverSignRequest extends ApiRequest {
    private final String key;
    private final String value;

    public SilverSignRequest(Context context, String key, String value) {
        super(context);
        this.key = key;
        this.value = value;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("c", "my-point");
        params.put("a", "sign-report");
        params.put("key", key);
        params.put("value", value);
        super.request(params);
    }
}
