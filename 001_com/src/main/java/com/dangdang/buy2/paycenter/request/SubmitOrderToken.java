/*
 * Gives Gson the generic type PayResponse<PayRequest> for SubmitOrderRequest.hanler; owner is only
 * stored.
 */
package com.dangdang.buy2.paycenter.request;

import com.dangdang.buy2.paycenter.model.PayRequest;
import com.dangdang.buy2.paycenter.model.PayResponse;
import com.google.gson.reflect.TypeToken;

public final class SubmitOrderToken extends TypeToken<PayResponse<PayRequest>> {
    final SubmitOrderRequest owner;

    SubmitOrderToken(SubmitOrderRequest request) {
        owner = request;
    }
}
