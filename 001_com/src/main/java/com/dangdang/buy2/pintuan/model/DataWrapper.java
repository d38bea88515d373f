/*
 * Generic Gson envelope that exposes the payload read from a JSON data field.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;

public final class DataWrapper<T> {

    @SerializedName("data")
    private T data;

    public final T getData() {
        return data;
    }
}
