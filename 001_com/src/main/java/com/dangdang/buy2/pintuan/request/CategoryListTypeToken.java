/*
 * CategoryListRequest.hanler creates one per parse and calls getType(), obtaining
 * DataWrapper<TabsResponse> with the type argument intact, so Gson can build the TabsResponse
 * data.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.google.gson.reflect.TypeToken;

// Captures the generic response type for Gson.
public final class CategoryListTypeToken extends TypeToken<DataWrapper<TabsResponse>> {
    final CategoryListRequest owner;

    CategoryListTypeToken(CategoryListRequest request) {
        super();
        this.owner = request;
    }
}
