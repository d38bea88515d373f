/*
 * Builds the cancel_coupon_money call. Only the action is added to the parameter map before
 * ApiRequest sends it.
 */
package com.dangdang.request;

import android.content.Context;

import java.util.Map;

public final class CancelCouponMoneyRequest extends ApiRequest {
    public CancelCouponMoneyRequest(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "cancel_coupon_money");
        super.request(params);
    }
}
