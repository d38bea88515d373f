/*
 * Gson reads the body's data key into this field, with its type fixed by a type token.
 */
package com.dangdang.buy2.submituserinfo.model;

import com.google.gson.annotations.SerializedName;

public final class ResponseWrapper<T> {
    @SerializedName("data")
    private T data;

    public final T getData() {
        return data;
    }
}
