/*
 * Fetches one page of a user's follow list or fans list on the social route. request fills the
 * list parameters and then delegates to BasicOperate. parseResponse uses Gson with
 * CommunityFansFollowTypeToken to turn the JSON reply into a BaseResponse holding
 * CommunityFansFollow items, keeping the generic list type.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.CommunityFansFollow;
import com.dangdang.model.BaseResponse;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public final class CommunityFansFollowRequest extends BasicOperate<List<CommunityFansFollow>> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The default "1" is always overwritten by the constructor, even when null is passed.
     */
    private String cursor = "1";
    private boolean followList;
    private String visitedId;

    public CommunityFansFollowRequest(Context context, String visitedId, boolean isFollow, String cursor) {
        super(context);
        this.visitedId = visitedId;
        this.followList = isFollow;
        this.cursor = cursor;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32163, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // followList true selects follow-list and false selects fans-list. The page size is
            // fixed at 10, and the visited id is sent under the key visitoredId exactly as
            // written.
            params.put("a", this.followList ? "follow-list" : "fans-list");
            params.put("visitoredId", this.visitedId);
            params.put("cursor", this.cursor);
            params.put("pageSize", "10");
            // Unlike the other requests here, the parent runs after these keys are set, so it
            // receives them already filled.
            super.request(params);
        }
    }

    @Override
    public final BaseResponse<List<CommunityFansFollow>> parseResponse(String data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 32164, new Class[]{String.class}, BaseResponse.class);
        if (proxyResult.isSupported) {
            return (BaseResponse) proxyResult.result;
        }
        // The type token carries BaseResponse<List<CommunityFansFollow>>, which a plain class
        // literal cannot express because of erasure.
        return (BaseResponse) NBSGsonInstrumentation.fromJson(new Gson(), data, new CommunityFansFollowTypeToken(this).getType());
    }

    @Override
    public final String getAction() {
        return "social";
    }
}
