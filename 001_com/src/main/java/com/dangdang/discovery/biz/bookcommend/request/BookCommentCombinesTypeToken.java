package com.dangdang.discovery.biz.bookcommend.request;

import com.dangdang.discovery.biz.bookcommend.model.CombineListResult;
import com.dangdang.discovery.biz.bookcommend.model.DataResponse;
import com.google.gson.reflect.TypeToken;

/**
 * A subclass, so Gson can read the full generic type DataResponse<CombineListResult> at runtime.
 * owner is only stored.
 */
public final class BookCommentCombinesTypeToken extends TypeToken<DataResponse<CombineListResult>> {

    final BookCommentCombinesRequest owner;

    BookCommentCombinesTypeToken(BookCommentCombinesRequest request) {
        super();
        this.owner = request;
    }

}
