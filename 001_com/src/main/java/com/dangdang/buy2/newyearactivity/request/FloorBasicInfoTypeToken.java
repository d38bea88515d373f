/*
 * Subclassing TypeToken records the full DataWrapper<ActivityPage> type for Gson, which erasure
 * would otherwise lose; owner keeps the request that created it.
 */
package com.dangdang.buy2.newyearactivity.request;

import com.dangdang.buy2.newyearactivity.model.ActivityPage;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.google.gson.reflect.TypeToken;

public final class FloorBasicInfoTypeToken extends TypeToken<DataWrapper<ActivityPage>> {
    final FloorBasicInfoRequest owner;

    FloorBasicInfoTypeToken(FloorBasicInfoRequest owner1) {
        owner = owner1;
    }
}
