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
public final class PraiseRequest extends BasicOperate<PushStatusEntity> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null until setChannelId is called. It must be set before request, or a null channelId is
     * sent.
     */
    private String channelId;

    public PraiseRequest(Context context) {
        super(context);
    }

    public final void setChannelId(String str) {
        this.channelId = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35524, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "praise");
        map.put("channelId", this.channelId);
        // Always "1"; no setter changes it.
        map.put("actionType", "1");
        super.request(map);
    }

    @Override
    public final BaseResponse<PushStatusEntity> parseResponse(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 35525, new Class[]{String.class}, BaseResponse.class);
        // A patch result replaces parsing. Otherwise the generic type for Gson is taken from
        // PushStatusTypeToken, since a raw BaseResponse class would lose the PushStatusEntity
        // parameter.
        return proxy.isSupported ? (BaseResponse) proxy.result : (BaseResponse) NBSGsonInstrumentation.fromJson(new Gson(), str, new PushStatusTypeToken(this).getType());
    }

    @Override
    public final String getAction() {
        // Supplies the module; request itself puts no "c" key.
        return "live";
    }
}
