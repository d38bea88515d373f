/*
 * Captures the full type BaseResponse<List<CommunityBookReview>> by subclassing TypeToken, so
 * BookReviewListRequest.parseResponse can pass it to Gson.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityBookReview;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BookReviewListTypeToken extends TypeToken<BaseResponse<List<CommunityBookReview>>> {
    final BookReviewListRequest owner;

    BookReviewListTypeToken(BookReviewListRequest bookreviewlistrequest) {
        super();
        owner = bookreviewlistrequest;
    }
}
