/*
 * Generic Gson wrapper that unpacks the data key of a JSON reply into T.
 */
package com.dangdang.discovery.biz.bookcommend.model;

import com.google.gson.annotations.SerializedName;

public final class DataResponse<T> {

    @SerializedName("data")
    private T data;
    public final T getData() {
        return data;
    }
}
