/*
 * Gives FloorDetailDataRequest.hanler the full DataWrapper<GroupSaleResponse> type through
 * getType(), so Gson builds the wrapper's data as a GroupSaleResponse.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.GroupSaleResponse;
import com.google.gson.reflect.TypeToken;

// Captures the generic response type for Gson.
public final class FloorDetailDataTypeToken extends TypeToken<DataWrapper<GroupSaleResponse>> {
    final FloorDetailDataRequest owner;

    FloorDetailDataTypeToken(FloorDetailDataRequest request) {
        super();
        this.owner = request;
    }
}
