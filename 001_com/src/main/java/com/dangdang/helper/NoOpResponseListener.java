package com.dangdang.helper;

import com.android.volley.Response;

/**
 * Listener that ignores every string response. Only code in this package can create one.
 */
public final class NoOpResponseListener implements Response.Listener<String> {
    NoOpResponseListener() {}

    @Override
    public final void onResponse(String response) {
        // do nothing
    }

}
