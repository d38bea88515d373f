package com.dangdang.reader.common.request;

/**
 * The outcome of one answer of the reader's API: the status code it carried ("0" is success) and,
 * for a failure, the error code and message.
 */
public class ResultExpCode {
    public String statusCode;
    public String errorCode;
    public String errorMessage;

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /** True when the answer's status code was "0". */
    public boolean getResultStatus() {
        return "0".equals(statusCode);
    }
}
