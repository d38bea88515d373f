/*
 * Exposes an OkHttp Request's headers through NBSNetworkProcessHeader, returning an empty string
 * when the request or header name is null.
 */
package com.networkbench.agent.impl.okhttp;

import com.networkbench.agent.impl.instrumentation.NBSNetworkProcessHeader;

import okhttp3.Request;

public final class OkHttp3HeaderProcessor implements NBSNetworkProcessHeader {
    final Request request;

    OkHttp3HeaderProcessor(Request request) {
        this.request = request;
    }

    @Override
    public final String getFilterHeader(String str) {
        if (this.request == null || str == null) {
            return "";
        }
        // OkHttp returns null here when the header is absent.
        return this.request.header(str);
    }
}
