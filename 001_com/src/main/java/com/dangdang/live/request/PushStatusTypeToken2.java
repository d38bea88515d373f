/*
 * Gives Gson the full generic type BaseResponse<PushStatusEntity>, which erasure would otherwise
 * hide; PushStatusRequest.parseResponse creates one for each call.
 */
package com.dangdang.live.request;

import com.dangdang.live.model.PushStatusEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class PushStatusTypeToken2 extends TypeToken<BaseResponse<PushStatusEntity>> {
    final PushStatusRequest request;

    PushStatusTypeToken2(PushStatusRequest pushStatusRequest) {
        this.request = pushStatusRequest;
    }
}
