/*
 * Creating one and calling getType() yields DataWrapper<TabListResponse> with its type argument
 * kept, which ActivityListRequest.hanler hands to Gson for parsing the reply.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.TabListResponse;
import com.google.gson.reflect.TypeToken;

// Captures the generic response type for Gson.
public final class ActivityListTypeToken extends TypeToken<DataWrapper<TabListResponse>> {
    final ActivityListRequest owner;

    ActivityListTypeToken(ActivityListRequest request) {
        super();
        this.owner = request;
    }
}
