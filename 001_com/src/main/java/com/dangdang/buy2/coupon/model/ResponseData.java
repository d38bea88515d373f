/*
 * Generic Gson wrapper whose data key carries a payload of type T, read back through getData.
 */
package com.dangdang.buy2.coupon.model;

import com.google.gson.annotations.SerializedName;

public final class ResponseData<T> {
    @SerializedName("data")
    private T data;

    public final T getData() {
        return data;
    }
}
