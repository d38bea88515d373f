package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.ApiResponse;
import com.dangdang.buy2.pintuan.model.FloorData;
import com.google.gson.reflect.TypeToken;

/**
 * Gson中定义类型.
 *
 */
public final class FloorDataTypeToken extends TypeToken<ApiResponse<FloorData>> {
    /**
     * Subclassing keeps ApiResponse<FloorData> readable by Gson despite erasure.
     */
    final FloorDataRequest owner;

    FloorDataTypeToken(FloorDataRequest request) {
        owner = request;
    }
}
