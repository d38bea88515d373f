// Stand-in for the APM agent: an HTTP error the agent would send, holding what it was built with.
package com.networkbench.agent.impl.data;

import com.networkbench.agent.impl.b.k;

import java.util.Map;

public class HttpErrorEvent extends k {
    private final String url;
    private final String httpMethod;
    private final String carrier;
    private final long statusCode;
    private final String responseBody;
    private final String stackTrace;
    private final Map<String, Object> headers;
    private final String errorMessage;

    public HttpErrorEvent(String url, String httpMethod, String carrier, long statusCode, String responseBody,
            String stackTrace, Map<String, Object> headers, String errorMessage) {
        this.url = url;
        this.httpMethod = httpMethod;
        this.carrier = carrier;
        this.statusCode = statusCode;
        this.responseBody = responseBody;
        this.stackTrace = stackTrace;
        this.headers = headers;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "HttpErrorEvent[" + httpMethod + " " + url + " -> " + statusCode + " " + errorMessage + "]";
    }
}
