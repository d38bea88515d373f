package com.dangdang.discovery.biz.bookcommend.request;

import com.dangdang.discovery.biz.bookcommend.model.CommentResult;
import com.google.gson.reflect.TypeToken;

/**
 * A subclass that keeps the CommentResult type for Gson. owner is stored but not read here.
 */
public final class WriteCommentTypeToken extends TypeToken<CommentResult> {

    final WriteCommentRequest owner;

    WriteCommentTypeToken(WriteCommentRequest request) {
        super();
        this.owner = request;
    }

}
