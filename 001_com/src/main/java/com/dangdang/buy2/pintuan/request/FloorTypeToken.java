/*
 * TypeToken subclass giving ApiResponse<FloorInfo> for FloorRequest.hanler; its constructor only
 * records the request in owner.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.ApiResponse;
import com.dangdang.buy2.pintuan.model.FloorInfo;
import com.google.gson.reflect.TypeToken;

/**
 * 楼层列表数据在Gson中的类型.
 *
 */
public final class FloorTypeToken extends TypeToken<ApiResponse<FloorInfo>> {
    final FloorRequest owner;

    FloorTypeToken(FloorRequest request) {
        owner = request;
    }
}
