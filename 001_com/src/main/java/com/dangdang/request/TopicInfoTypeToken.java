/*
 * Subclasses Gson's TypeToken so that BaseResponse<TopicData> keeps its type argument for
 * TopicInfoRequest.hanler; owner is only stored.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.TopicData;
import com.google.gson.reflect.TypeToken;

public final class TopicInfoTypeToken extends TypeToken<BaseResponse<TopicData>> {
    final TopicInfoRequest owner;

    TopicInfoTypeToken(TopicInfoRequest owner) {
        super();
        this.owner = owner;
    }
}
