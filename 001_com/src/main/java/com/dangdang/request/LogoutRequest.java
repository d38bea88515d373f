/*
 * Sends the logout action; it adds only the action key and overrides no reply handling.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

/**
 * Request for logout.
 */
public final class LogoutRequest extends ApiRequest {

    public LogoutRequest(Context c) {
        super(c);
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "logout_user");
        super.request(params);
    }

}
