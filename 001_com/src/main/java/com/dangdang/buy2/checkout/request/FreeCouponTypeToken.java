/*
 * Gson TypeToken subclass whose getType yields CheckoutBaseModel<BackGiveCouponModel> for
 * FreeCouponRequest; the owner is only stored.
 */
package com.dangdang.buy2.checkout.request;

import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.google.gson.reflect.TypeToken;

public final class FreeCouponTypeToken extends TypeToken<CheckoutBaseModel<BackGiveCouponModel>> {

    final FreeCouponRequest owner;

    FreeCouponTypeToken(FreeCouponRequest request){
        super();
        this.owner=request;
    }
}
