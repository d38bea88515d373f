/*
 * Captures the full generic type BaseResponse<List<BroadcastChatEntity>> so that
 * BroadcastChatsRequest can pass it to Gson through getType.
 */
package com.dangdang.live.request;

import com.dangdang.live.model.BroadcastChatEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BroadcastChatsTypeToken extends TypeToken<BaseResponse<List<BroadcastChatEntity>>> {
    final BroadcastChatsRequest owner;

    BroadcastChatsTypeToken(BroadcastChatsRequest broadcastChatsRequest) {
        this.owner = broadcastChatsRequest;
    }
}
