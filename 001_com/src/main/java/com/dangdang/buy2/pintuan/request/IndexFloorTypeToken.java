/*
 * IndexFloorRequest.hanler uses getType() on a fresh instance to obtain
 * DataWrapper<FloorListResponse>, letting Gson build the wrapper's data as a FloorListResponse.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.google.gson.reflect.TypeToken;

// Captures the generic response type for Gson.
public final class IndexFloorTypeToken extends TypeToken<DataWrapper<FloorListResponse>> {
    final IndexFloorRequest owner;

    IndexFloorTypeToken(IndexFloorRequest request) {
        super();
        this.owner = request;
    }
}
