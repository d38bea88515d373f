/*
 * TypeToken subclass whose getType yields DataWrapper<BannerResponse> for FloorDataRequest.hanler;
 * its constructor only stores the request in owner.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.BannerResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gson中定义类型.
 *
 */
public final class FloorDataTypeToken extends TypeToken<DataWrapper<BannerResponse>> {
    /**
     * Subclassing keeps DataWrapper<BannerResponse> readable by Gson despite erasure.
     */
    final FloorDataRequest owner;

    FloorDataTypeToken(FloorDataRequest request) {
        owner = request;
    }
}
