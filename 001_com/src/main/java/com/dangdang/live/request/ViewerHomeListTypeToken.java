/*
 * Supplies Gson with BaseResponse<ViewerHomeListEntity> as a runtime type, which erasure would
 * drop; ViewerHomeListRequest.parseResponse creates a new one for each response.
 */
package com.dangdang.live.request;

import com.dangdang.live.model.ViewerHomeListEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class ViewerHomeListTypeToken extends TypeToken<BaseResponse<ViewerHomeListEntity>> {
    final ViewerHomeListRequest request;

    ViewerHomeListTypeToken(ViewerHomeListRequest viewerHomeListRequest) {
        this.request = viewerHomeListRequest;
    }
}
