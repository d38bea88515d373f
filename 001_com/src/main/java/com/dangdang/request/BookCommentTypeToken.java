/*
 * Captures the parameterized type BaseResponse<BookCommentInfo> for Gson, which reads it from this
 * subclass's generic supertype through getType().
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.BookCommentInfo;
import com.google.gson.reflect.TypeToken;

public final class BookCommentTypeToken extends TypeToken<BaseResponse<BookCommentInfo>> {


    final BookCommentRequest commentRequest;

    BookCommentTypeToken(BookCommentRequest commentRequest) {
        super();
        this.commentRequest = commentRequest;
    }
}
