/*
 * Gives Gson the generic type DataWrapper<OrderDetail> for WxResultRequest.hanler; owner is only
 * stored.
 */
package com.dangdang.buy2.paycenter.request;

import com.dangdang.buy2.paycenter.model.OrderDetail;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.google.gson.reflect.TypeToken;

public final class WxResultToken extends TypeToken<DataWrapper<OrderDetail>> {
    final WxResultRequest owner;

    WxResultToken(WxResultRequest request) {
        owner = request;
    }
}
