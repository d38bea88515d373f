package com.dangdang.discovery.biz.bookcommend.request;

import com.dangdang.discovery.biz.bookcommend.model.WriteCommentResponse;
import com.google.gson.reflect.TypeToken;

/**
 * A subclass that keeps the WriteCommentResponse type for Gson, the type of the request's response field. owner is stored but not read here.
 */
public final class WriteCommentTypeToken extends TypeToken<WriteCommentResponse> {

    final WriteCommentRequest owner;

    WriteCommentTypeToken(WriteCommentRequest request) {
        super();
        this.owner = request;
    }

}
