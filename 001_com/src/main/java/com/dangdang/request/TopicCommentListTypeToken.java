/*
 * Subclasses Gson's TypeToken so that BaseResponse<TopicCommentData> keeps its type argument for
 * TopicCommentListRequest.hanler; owner is only stored.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.TopicCommentData;
import com.google.gson.reflect.TypeToken;

public final class TopicCommentListTypeToken extends TypeToken<BaseResponse<TopicCommentData>> {
    final TopicCommentListRequest owner;

    TopicCommentListTypeToken(TopicCommentListRequest owner) {
        super();
        this.owner = owner;
    }
}
