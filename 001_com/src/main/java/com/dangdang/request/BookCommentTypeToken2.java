/*
 * Captures the type BaseResponse<BookCommentInfo> for Gson in BookCommentRequest2.parseResponse,
 * and holds the request that created it.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.BookCommentInfo;
import com.google.gson.reflect.TypeToken;

public final class BookCommentTypeToken2 extends TypeToken<BaseResponse<BookCommentInfo>> {

    final BookCommentRequest2 request;

    BookCommentTypeToken2(BookCommentRequest2 request) {
        super();
        this.request = request;
    }
}
