/*
 * Builds and parses the live channel status request. request adds a=status and the channel id to
 * the caller's parameter map, then hands off to BasicOperate under action "live". parseResponse
 * deserialises the JSON body into BaseResponse<PushStatusEntity>.
 */
package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.live.model.PushStatusEntity;
import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

@NBSInstrumented
public final class PushStatusRequest extends BasicOperate<PushStatusEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as the channelId parameter; set once in the constructor.
     */
    private String channelId;

    public PushStatusRequest(Context context, String str) {
        super(context);
        this.channelId = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 35526, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes into the caller's map, replacing any existing a or channelId entries. It must run
        // before super.request so the base class sees these entries.
        map.put("a", "status");
        map.put("channelId", this.channelId);
        super.request(map);
    }

    @Override
    public final BaseResponse<PushStatusEntity> parseResponse(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 35527, new Class[]{String.class}, BaseResponse.class);
        if (proxy.isSupported) {
            return (BaseResponse) proxy.result;
        }
        Gson gson = new Gson();
        // The TypeToken subclass keeps the generic type for Gson. Malformed JSON makes fromJson
        // throw out of this method, unlike ViewerDetailRequest, which catches the error.
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, str, new PushStatusTypeToken2(this).getType());
    }

    @Override
    public final String getAction() {
        return "live";
    }
}
