/*
 * Captures the full generic type BaseResponse<ViewerHomeListEntity> as a TypeToken subclass, so
 * HomeListRequest.parseResponse can give Gson a type that survives erasure.
 */
package com.dangdang.live.request;

import com.dangdang.live.model.ViewerHomeListEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

/**
 * 描述：Gson解析泛型对象
 */
public final class HomeListTypeToken extends TypeToken<BaseResponse<ViewerHomeListEntity>> {
    final HomeListRequest request;

    HomeListTypeToken(HomeListRequest paramHomeListRequest) {
        this.request = paramHomeListRequest;
    }
}
