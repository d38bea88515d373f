/*
 * TypeToken subclass whose getType yields DataWrapper<ProductListResponse>, which
 * ActivityFeedRequest.hanler uses to parse the feed; its constructor only stores the request in
 * owner.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.ProductListResponse;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.google.gson.reflect.TypeToken;

/**
 * 产品流数据在Gson中的类型.
 *
 */
public final class ActivityFeedTypeToken extends TypeToken<DataWrapper<ProductListResponse>> {
    /**
     * Keeps DataWrapper<ProductListResponse> visible to Gson at runtime despite erasure.
     */
    final ActivityFeedRequest owner;

    ActivityFeedTypeToken(ActivityFeedRequest request) {
        owner = request;
    }
}
