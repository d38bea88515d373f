/*
 * Gives Gson the generic type DataWrapper<PrePayResult> for PayTypeListRequest.hanler; owner is
 * only stored.
 */
package com.dangdang.buy2.paycenter.request;

import com.dangdang.buy2.paycenter.model.PrePayResult;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.google.gson.reflect.TypeToken;

public final class PayTypeListToken extends TypeToken<DataWrapper<PrePayResult>> {
    final PayTypeListRequest owner;

    PayTypeListToken(PayTypeListRequest request) {
        owner = request;
    }
}
