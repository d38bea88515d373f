/*
 * Requests and parses a live channel's detail. request adds a=detail and the channel id to the
 * parameter map, then hands off to BasicOperate under action "live". parseResponse deserialises
 * the reply into BaseResponse<ViewerDetailEntity>.
 */
package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.live.model.ViewerDetailEntity;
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
public final class ViewerDetailRequest extends BasicOperate<ViewerDetailEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as the channelId parameter; set once in the constructor.
     */
    private String channelId;

    public ViewerDetailRequest(Context context, String str) {
        super(context);
        this.channelId = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 35528, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Entries go into the caller's map before super.request, replacing any existing a or
        // channelId values.
        map.put("a", "detail");
        map.put("channelId", this.channelId);
        super.request(map);
    }

    @Override
    public final BaseResponse<ViewerDetailEntity> parseResponse(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 35529, new Class[]{String.class}, BaseResponse.class);
        if (proxy.isSupported) {
            return (BaseResponse) proxy.result;
        }
        // Any exception during parsing, such as malformed JSON, is caught and yields a new empty
        // BaseResponse. Callers therefore get an object with default fields rather than an
        // exception.
        try {
            Gson gson = new Gson();
            return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, str, new ViewerDetailTypeToken(this).getType());
        } catch (Exception e) {
            return new BaseResponse<>();
        }
    }

    @Override
    public final String getAction() {
        return "live";
    }
}
