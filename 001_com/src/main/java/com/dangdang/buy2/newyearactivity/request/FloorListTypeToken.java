/*
 * Keeps the nested DataWrapper<List<FloorItem>> type, including the element type that erasure
 * would drop, so Gson can build FloorItem elements; owner holds the creating request.
 */
package com.dangdang.buy2.newyearactivity.request;

import com.dangdang.buy2.newyearactivity.model.FloorItem;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FloorListTypeToken extends TypeToken<DataWrapper<List<FloorItem>>> {
    final FloorListRequest owner;

    FloorListTypeToken(FloorListRequest owner1) {
        owner = owner1;
    }
}
