/*
 * Gives OneYuanListRequest the ListResponse type that its hanler passes to Gson's fromJson.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.ListResponse;
import com.google.gson.reflect.TypeToken;

public final class OneYuanListTypeToken extends TypeToken<ListResponse> {
    final OneYuanListRequest request;

    OneYuanListTypeToken(OneYuanListRequest request) {
        this.request = request;
    }
}
