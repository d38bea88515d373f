/*
 * Captures the generic type `ArrayList<ReturnData>` so that Gson can deserialize the order array
 * in `OrderListRequest3` into that list.
 */
package com.dangdang.request;

import com.dangdang.buy2.model.ReturnData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ReturnDataListType extends TypeToken<ArrayList<ReturnData>> {
    final OrderListRequest3 orderRequest;

    ReturnDataListType(OrderListRequest3 orderRequest) {
        this.orderRequest = orderRequest;
    }
}
