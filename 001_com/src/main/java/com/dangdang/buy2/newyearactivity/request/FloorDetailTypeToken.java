/*
 * The TypeToken subclass preserves the generic DataWrapper<CouponTitleData> type for Gson despite
 * erasure; owner holds the FloorDetailRequest that builds it.
 */
package com.dangdang.buy2.newyearactivity.request;

import com.dangdang.buy2.newyearactivity.model.CouponTitleData;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.google.gson.reflect.TypeToken;

public final class FloorDetailTypeToken extends TypeToken<DataWrapper<CouponTitleData>> {
    final FloorDetailRequest owner;

    FloorDetailTypeToken(FloorDetailRequest owner1) {
        owner = owner1;
    }
}
