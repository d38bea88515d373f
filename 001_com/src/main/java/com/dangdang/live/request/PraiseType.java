/*
 * A Gson type token that keeps BaseResponse<PushStatusEntity> available at runtime for parsing a
 * praise reply.
 */
package com.dangdang.live.request;

import com.dangdang.live.model.PushStatusEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class PraiseType extends TypeToken<BaseResponse<PushStatusEntity>> {
    final PraiseRequest outer;

    PraiseType(PraiseRequest praiseRequest) {
        this.outer = praiseRequest;
    }
}
