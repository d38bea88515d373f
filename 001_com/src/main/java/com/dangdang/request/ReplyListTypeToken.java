/*
 * Gives ReplyListRequest.hanler the BookCommentList type as a TypeToken for Gson parsing.
 */
package com.dangdang.request;

import com.dangdang.model.BookCommentList;
import com.google.gson.reflect.TypeToken;

public final class ReplyListTypeToken extends TypeToken<BookCommentList> {
    final ReplyListRequest owner;

    ReplyListTypeToken(ReplyListRequest replylistrequest) {
        super();
        owner = replylistrequest;
    }
}
