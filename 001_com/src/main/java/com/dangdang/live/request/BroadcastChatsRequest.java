/*
 * Asks the server for a broadcaster's chat list in one channel and decodes the JSON reply with
 * Gson into a BaseResponse holding a list of BroadcastChatEntity. The caller sets the channel,
 * then calls request. The base class uses getAction to choose the module, and then hands the reply
 * text to parseResponse.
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
public final class BroadcastChatsRequest extends BasicOperate<List<BroadcastChatEntity>> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stays null until setChannelId is called, so setChannelId has to come before request or a
     * null channelId goes into the parameter map.
     */
    private String channelId;

    public BroadcastChatsRequest(Context context) {
        super(context);
    }

    public final void setChannelId(String str) {
        this.channelId = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35514, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // No "c" key is set here. The module comes from getAction().
        map.put("a", "broadcaster-chats");
        map.put("channelId", this.channelId);
        // The action and channel are put into the map before the superclass sends it, so the
        // superclass sees both of them.
        super.request(map);
    }

    @Override
    public final BaseResponse<List<BroadcastChatEntity>> parseResponse(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 35515, new Class[]{String.class}, BaseResponse.class);
        // A patch result replaces parsing entirely. Otherwise the generic target type comes from
        // BroadcastChatsTypeToken, because a plain List class cannot tell Gson the element type.
        return proxy.isSupported ? (BaseResponse) proxy.result : (BaseResponse) NBSGsonInstrumentation.fromJson(new Gson(), str, new BroadcastChatsTypeToken(this).getType());
    }

    @Override
    public final String getAction() {
        // Supplies the module name, in place of a "c" entry in the map.
        return "live";
    }
}
