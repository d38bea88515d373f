/*
 * Builds the request for one page of the home live list and parses its reply. request() adds the
 * action "home-page", a fixed page size of 10 and the cursor given at construction to the caller's
 * map, then hands the map to BasicOperate. parseResponse() turns the reply JSON into a
 * BaseResponse wrapping ViewerHomeListEntity. Both methods first offer the call to the patch
 * redirect and return early when it is handled.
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

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 描述：首页直播列表
 */
@NBSInstrumented
public final class HomeListRequest extends BasicOperate<ViewerHomeListEntity> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Paging position sent as the cursor parameter; it stays 0 unless the constructor sets it.
     */
    private int cursor = 0;

    public HomeListRequest(Context paramContext, int paramInt) {
        super(paramContext);
        this.cursor = paramInt;
    }

    @Override
    public final String getAction() {
        return "live";
    }

    @Override
    public final BaseResponse<ViewerHomeListEntity> parseResponse(String response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 30723, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        // The type token keeps the generic argument, so Gson fills a ViewerHomeListEntity inside
        // the response.
        Type type = new HomeListTypeToken(this).getType();
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, response, type);
    }

    @Override
    public final void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, patchRedirect, false, 30724, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        paramMap.put("a", "home-page");
        paramMap.put("pageSize", "10");
        // The int is sent as text, so cursor 20 goes out as "20".
        paramMap.put("cursor", this.cursor + "");
        super.request(paramMap);
    }
}
