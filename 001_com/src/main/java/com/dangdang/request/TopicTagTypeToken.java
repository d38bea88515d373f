/*
 * Subclasses Gson's TypeToken so that BaseResponse<TopicTagData> keeps its type argument for
 * TopicTagRequest.hanler; owner is only stored.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.TopicTagData;
import com.google.gson.reflect.TypeToken;

public final class TopicTagTypeToken extends TypeToken<BaseResponse<TopicTagData>> {
    final TopicTagRequest owner;

    TopicTagTypeToken(TopicTagRequest owner) {
        super();
        this.owner = owner;
    }
}
