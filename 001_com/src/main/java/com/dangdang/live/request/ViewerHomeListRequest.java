/*
 * Fetches one page of the live home list. request sends a=home-page, a fixed pageSize of 10 and
 * the cursor given to the constructor, under action "live". parseResponse deserialises the JSON
 * into BaseResponse<ViewerHomeListEntity>.
 */
package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.live.model.ViewerHomeListEntity;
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
public final class ViewerHomeListRequest extends BasicOperate<ViewerHomeListEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The 0 initialiser is always overwritten by the constructor. Each instance covers one cursor
     * position, so another page needs a new request with a new cursor.
     */
    private int cursor = 0;

    public ViewerHomeListRequest(Context context, int i) {
        super(context);
        this.cursor = i;
    }

    @Override
    public final BaseResponse<ViewerHomeListEntity> parseResponse(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 35530, new Class[]{String.class}, BaseResponse.class);
        if (proxy.isSupported) {
            return (BaseResponse) proxy.result;
        }
        Gson gson = new Gson();
        // Unlike ViewerDetailRequest, a parse failure here is not caught and propagates to the
        // caller.
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, str, new ViewerHomeListTypeToken(this).getType());
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 35531, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "home-page");
        map.put("pageSize", "10");
        // The int becomes its decimal string, e.g. cursor 20 is sent as "20". All three entries
        // overwrite same-named keys already in the caller's map.
        map.put("cursor", this.cursor + "");
        super.request(map);
    }

    @Override
    public final String getAction() {
        return "live";
    }
}
