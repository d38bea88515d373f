/*
 * A Gson type token whose subclassing keeps the generic BaseResponse<List<BroadcastChatEntity>>
 * type available at runtime for parsing.
 */
package com.dangdang.live.request;

import com.dangdang.live.model.BroadcastChatEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BroadcastChatsType extends TypeToken<BaseResponse<List<BroadcastChatEntity>>> {
    final BroadcasterChatsRequest outer;

    BroadcastChatsType(BroadcasterChatsRequest broadcasterChatsRequest) {
        this.outer = broadcasterChatsRequest;
    }
}
