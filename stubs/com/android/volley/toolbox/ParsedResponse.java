// Stand-in for the app's Volley fork: a parsed reply together with the raw network response it came from.
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;

public class ParsedResponse<T> {
    /** The raw reply (status, headers, body). */
    public final NetworkResponse networkResponse;
    /** The reply parsed into T. */
    public final T result;

    public ParsedResponse(NetworkResponse networkResponse, T result) {
        this.networkResponse = networkResponse;
        this.result = result;
    }
}
