// Stand-in for the APM agent: one HTTP transaction; holds the values set on it until end().
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.data.TransactionRecord;

public class TransactionState {
    private final long startTime = System.currentTimeMillis();
    private String url;
    private String httpMethod;
    private String carrier;
    private int statusCode;
    private String errorMessage;
    private long bytesSent;
    private long bytesReceived;
    private long requestBodyLength;
    private boolean complete;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getCarrier() {
        return carrier;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public void setBytesSent(long bytesSent) {
        this.bytesSent = bytesSent;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setRequestBodyLength(long requestBodyLength) {
        this.requestBodyLength = requestBodyLength;
    }

    public boolean isComplete() {
        return complete;
    }

    public TransactionRecord end() {
        complete = true;
        return new TransactionRecord(url, httpMethod, carrier, statusCode, startTime);
    }
}
