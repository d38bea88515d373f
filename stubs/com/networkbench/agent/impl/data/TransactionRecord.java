// Stand-in for the APM agent: the values of one ended HTTP transaction.
package com.networkbench.agent.impl.data;

import com.networkbench.agent.impl.b.q;

public class TransactionRecord extends q {
    private final String url;
    private final String httpMethod;
    private final String carrier;
    private final int statusCode;
    private final long startTime;

    public TransactionRecord(String url, String httpMethod, String carrier, int statusCode, long startTime) {
        this.url = url;
        this.httpMethod = httpMethod;
        this.carrier = carrier;
        this.statusCode = statusCode;
        this.startTime = startTime;
    }

    public String getUrl() {
        return url;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getCarrier() {
        return carrier;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public long l() {
        return startTime;
    }
}
