/*
 * A Gson type token that keeps BaseResponse<PushStatusEntity> available at runtime for parsing a
 * push-status reply.
 */
package com.dangdang.live.request;

import com.dangdang.live.model.PushStatusEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class PushStatusType extends TypeToken<BaseResponse<PushStatusEntity>> {
    final PushStatusRequest outer;

    PushStatusType(PushStatusRequest pushStatusRequest) {
        this.outer = pushStatusRequest;
    }
}
