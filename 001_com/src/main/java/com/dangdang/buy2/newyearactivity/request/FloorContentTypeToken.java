/*
 * Gives Gson the CouponModule type through TypeToken.getType; owner keeps the request that created
 * it.
 */
package com.dangdang.buy2.newyearactivity.request;

import com.dangdang.buy2.newyearactivity.model.CouponModule;
import com.google.gson.reflect.TypeToken;

public final class FloorContentTypeToken extends TypeToken<CouponModule> {
    final FloorContentRequest owner;

    FloorContentTypeToken(FloorContentRequest owner1) {
        owner = owner1;
    }
}
