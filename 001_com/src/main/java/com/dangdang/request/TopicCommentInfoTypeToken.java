/*
 * Subclasses Gson's TypeToken so that BaseResponse<TopicCommentInfoData> keeps its type argument
 * at runtime for TopicCommentInfoRequest.hanler; owner is only stored.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.TopicCommentInfoData;
import com.google.gson.reflect.TypeToken;

public final class TopicCommentInfoTypeToken extends TypeToken<BaseResponse<TopicCommentInfoData>> {
    final TopicCommentInfoRequest owner;

    TopicCommentInfoTypeToken(TopicCommentInfoRequest owner) {
        super();
        this.owner = owner;
    }
}
