/*
 * Gson TypeToken that carries the generic DataWrapper of GroupBuyInfo type into
 * PinTuanActivityRequest.hanler; owner only keeps the request that created it.
 */
package com.dangdang.buy2.paycenter.request;

import com.dangdang.buy2.paycenter.model.GroupBuyInfo;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.google.gson.reflect.TypeToken;

public final class PinTuanActivityTypeToken extends TypeToken<DataWrapper<GroupBuyInfo>> {
    final PinTuanActivityRequest owner;

    PinTuanActivityTypeToken(PinTuanActivityRequest request) {
        this.owner = request;
    }
}
