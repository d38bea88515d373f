/*
 * A Volley listener that discards every parsed string response, for requests whose reply is never
 * used.
 */
package com.dangdang.helper;

import com.android.volley.Response;
import com.android.volley.toolbox.ParsedResponse;

public final class NoOpResponseListener implements Response.Listener<ParsedResponse<String>> {
    /**
     * Package-private, so only classes in this package can create it.
     */
    NoOpResponseListener() {}

    @Override
    public final void onResponse(ParsedResponse<String> response) {
        // do nothing
    }

}
