/*
 * Carries the generic type DataWrapper<CouponBindResult> for Gson in CouponRequest.hanler; owner
 * is only stored.
 */
package com.dangdang.buy2.paycenter.request;

import com.dangdang.buy2.paycenter.model.CouponBindResult;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.google.gson.reflect.TypeToken;

public final class CouponToken extends TypeToken<DataWrapper<CouponBindResult>> {
    final CouponRequest owner;

    CouponToken(CouponRequest request) {
        owner = request;
    }
}
