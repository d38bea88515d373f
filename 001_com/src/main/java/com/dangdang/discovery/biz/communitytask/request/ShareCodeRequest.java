/*
 * Fetches the current user's share-code details and parses them into a
 * BaseResponse<CommunityTaskShareCodeInfo>. ShareCodePopup creates it with the custom id, turns
 * off its loading display and runs it asynchronously with a ShareCodeCallback. request adds
 * a=share-code and result_format=1, getAction supplies "task", and parseResponse uses
 * ShareCodeTypeToken so Gson keeps the generic type.
 */
package com.dangdang.discovery.biz.communitytask.request;

import android.content.Context;

import com.dangdang.discovery.biz.communitytask.model.CommunityTaskShareCodeInfo;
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
 * @Description: 获取分享码
 */
@NBSInstrumented
public final class ShareCodeRequest extends BasicOperate<CommunityTaskShareCodeInfo> {
    /**
     * Set from the constructor; ShareCodePopup passes the value from AppPreferences.getCustomId.
     */
    private String extra;

    public ShareCodeRequest(Context context, String extra) {
        super(context);
        this.extra = extra;
    }

    @Override
    public String getAction() {
        return "task";
    }

    @Override
    public BaseResponse<CommunityTaskShareCodeInfo> parseResponse(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 26523, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            // A supported patch supplies the response directly, and Gson is never called.
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        // The token subclass keeps CommunityTaskShareCodeInfo as the type argument, which a plain
        // BaseResponse.class would lose.
        Type type = new ShareCodeTypeToken(this).getType();
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, json, type);
    }

    public void request(Map<String, String> mHeaderMap) {
        if (PatchProxy.proxy(new Object[]{mHeaderMap}, this, changeQuickRedirect, false, 26524, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(mHeaderMap);
        mHeaderMap.put("a", "share-code");
        mHeaderMap.put("result_format", "1");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
