/*
 * Subclassing TypeToken keeps BaseResponse<String> in the class signature, so Gson can read the
 * full generic type at runtime.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class ReplyResponseType extends TypeToken<BaseResponse<String>> {

    final ReplyCommentRequest replyRequest;

    ReplyResponseType(ReplyCommentRequest replyRequest) {
        this.replyRequest = replyRequest;
    }
}
