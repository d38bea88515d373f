/*
 * Subclass of Gson's TypeToken that keeps the generic type BaseResponse<TopSearchProductEntity>
 * available at runtime, so TopSearchProductRequest.parseResponse can deserialize the nested
 * entity.
 */
package com.dangdang.discovery.biz.home.a;

import com.dangdang.business.model.TopSearchProductEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class TopSearchProductTypeToken extends TypeToken<BaseResponse<TopSearchProductEntity>> {
    final TopSearchProductRequest owner;

    TopSearchProductTypeToken(TopSearchProductRequest topSearchProductRequest) {
        super();
        this.owner = topSearchProductRequest;
    }
}
