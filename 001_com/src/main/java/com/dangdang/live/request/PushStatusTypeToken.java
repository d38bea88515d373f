/*
 * Keeps the full type BaseResponse<PushStatusEntity> available to Gson at runtime despite erasure;
 * the constructor stores the given PraiseRequest.
 */
package com.dangdang.live.request;

import com.dangdang.live.model.PushStatusEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class PushStatusTypeToken extends TypeToken<BaseResponse<PushStatusEntity>> {
    final PraiseRequest request;

    PushStatusTypeToken(PraiseRequest praiseRequest) {
        this.request = praiseRequest;
    }
}
