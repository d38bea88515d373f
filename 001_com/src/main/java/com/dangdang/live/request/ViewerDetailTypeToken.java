/*
 * Gives Gson the generic type BaseResponse<ViewerDetailEntity> at runtime;
 * ViewerDetailRequest.parseResponse builds a new one for every parse.
 */
package com.dangdang.live.request;

import com.dangdang.live.model.ViewerDetailEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class ViewerDetailTypeToken extends TypeToken<BaseResponse<ViewerDetailEntity>> {
    final ViewerDetailRequest request;

    ViewerDetailTypeToken(ViewerDetailRequest viewerDetailRequest) {
        this.request = viewerDetailRequest;
    }
}
