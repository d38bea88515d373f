/*
 * Gson TypeToken that captures the BookCommentList type for BookCommentReplyListRequest, which it
 * keeps as owner.
 */
package com.dangdang.request;

import com.dangdang.model.BookCommentList;
import com.google.gson.reflect.TypeToken;

public final class BookCommentListTypeToken extends TypeToken<BookCommentList> {
    final BookCommentReplyListRequest owner;

    BookCommentListTypeToken(BookCommentReplyListRequest bookcommentReplyListRequest) {
        owner = bookcommentReplyListRequest;
    }
}
