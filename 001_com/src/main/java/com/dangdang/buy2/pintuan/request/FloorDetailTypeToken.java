/*
 * FloorDetailRequest.hanler calls getType() on a new instance to get
 * DataWrapper<IconListResponse>, so Gson deserializes the wrapper's data as an IconListResponse.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.IconListResponse;
import com.google.gson.reflect.TypeToken;

// Captures the generic response type for Gson.
public final class FloorDetailTypeToken extends TypeToken<DataWrapper<IconListResponse>> {
    final FloorDetailRequest owner;

    FloorDetailTypeToken(FloorDetailRequest request) {
        super();
        this.owner = request;
    }
}
