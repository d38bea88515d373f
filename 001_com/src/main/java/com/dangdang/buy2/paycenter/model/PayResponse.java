package com.dangdang.buy2.paycenter.model;

import com.google.gson.annotations.SerializedName;

/**
 * The pay center gateway's answer: the result under "data", or an error code with its data.
 */
public class PayResponse<T> {
    @SerializedName("data")
    private T data;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorData")
    private Object errorData;

    public final T getData() {
        return data;
    }

    public final String getErrorCode() {
        return errorCode;
    }

    public final Object getErrorData() {
        return errorData;
    }
}
