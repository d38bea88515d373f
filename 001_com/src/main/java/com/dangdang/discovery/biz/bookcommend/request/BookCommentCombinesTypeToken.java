package com.dangdang.discovery.biz.bookcommend.request;

import com.dangdang.discovery.biz.bookcommend.model.CombineResult;
import com.dangdang.discovery.biz.bookcommend.model.DataResponse;
import com.google.gson.reflect.TypeToken;

/**
 * A subclass, so Gson can read the full generic type DataResponse<CombineResult> at runtime.
 * owner is only stored.
 */
public final class BookCommentCombinesTypeToken extends TypeToken<DataResponse<CombineResult>> {

    final BookCommentCombinesRequest owner;

    BookCommentCombinesTypeToken(BookCommentCombinesRequest request) {
        super();
        this.owner = request;
    }

}
