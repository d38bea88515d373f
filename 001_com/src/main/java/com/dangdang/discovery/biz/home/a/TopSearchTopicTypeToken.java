/*
 * Subclass of Gson's TypeToken that carries the runtime type BaseResponse<TopSearchTopicEntity>;
 * TopSearchTopicRequest.parseResponse uses it to read the nested topic entity.
 */
package com.dangdang.discovery.biz.home.a;

import com.dangdang.business.model.TopSearchTopicEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class TopSearchTopicTypeToken extends TypeToken<BaseResponse<TopSearchTopicEntity>> {
    final TopSearchTopicRequest owner;

    TopSearchTopicTypeToken(TopSearchTopicRequest topSearchTopicRequest) {
        super();
        this.owner = topSearchTopicRequest;
    }
}
