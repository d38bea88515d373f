/*
 * Gson type token that captures ResponseData<ActivityPageResult> for the coupon center response;
 * it holds the request that creates it.
 */
package com.dangdang.buy2.coupon.request;

import com.dangdang.buy2.coupon.model.ActivityPageResult;
import com.dangdang.buy2.coupon.model.ResponseData;
import com.google.gson.reflect.TypeToken;

public final class CouponCenterType extends TypeToken<ResponseData<ActivityPageResult>> {
    final CouponCenterRequest outer;

    CouponCenterType(CouponCenterRequest request) {
        this.outer = request;
    }
}
