/*
 * Fetches the broadcaster chat list for one channel under the "live" action and parses the JSON
 * reply with Gson into a BaseResponse that holds a list of BroadcastChatEntity. setChannelId must
 * be called before request; otherwise the channelId value put into the map is null. request adds
 * its parameters and delegates sending to BasicOperate, while parseResponse uses
 * BroadcastChatsType to supply the full generic type.
 */
package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.live.model.BroadcastChatEntity;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public final class BroadcasterChatsRequest extends BasicOperate<List<BroadcastChatEntity>> {
    public static ChangeQuickRedirect patchRedirect;
    private String channelId;

    public BroadcasterChatsRequest(Context context) {
        super(context);
    }

    public final void setChannelId(String str) {
        this.channelId = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 30713, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The "a" parameter selects the broadcaster-chats operation within the live action.
        map.put("a", "broadcaster-chats");
        map.put("channelId", this.channelId);
        super.request(map);
    }

    @Override
    public final BaseResponse<List<BroadcastChatEntity>> parseResponse(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 30714, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            // When a patch handles parsing, its result is returned in place of the Gson result.
            return (BaseResponse) result.result;
        }
        // A new Gson is built per call, and parsing goes through the NBS instrumentation wrapper
        // rather than calling Gson directly.
        return (BaseResponse) NBSGsonInstrumentation.fromJson(new Gson(), str, new BroadcastChatsType(this).getType());
    }

    @Override
    public final String getAction() {
        return "live";
    }
}
