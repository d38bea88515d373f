/*
 * Subclasses Gson's TypeToken for the plain TopicWriteData type used by TopicWriteRequest.hanler;
 * owner is only stored.
 */
package com.dangdang.request;

import com.dangdang.model.TopicWriteData;
import com.google.gson.reflect.TypeToken;

public final class TopicWriteTypeToken extends TypeToken<TopicWriteData> {
    final TopicWriteRequest owner;

    TopicWriteTypeToken(TopicWriteRequest owner) {
        super();
        this.owner = owner;
    }
}
