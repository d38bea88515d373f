package com.dangdang.reader.common.request;

/**
 * What a request of the reader hands its screen or service: the parsed result and the outcome of
 * the answer it came from.
 */
public class RequestResult {
    private Object result;
    private ResultExpCode expCode;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setExpCode(ResultExpCode expCode) {
        this.expCode = expCode;
    }

    /** True when an answer came with status "0". */
    public boolean checkResponse() {
        return expCode != null && expCode.getResultStatus();
    }

    public String getErrorMsg() {
        return expCode == null ? null : expCode.errorMessage;
    }
}
