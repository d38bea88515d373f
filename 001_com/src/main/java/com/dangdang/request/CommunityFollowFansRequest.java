/*
 * Requests the follow and fan counts for a visited user and parses them with Gson into a
 * BaseResponse of CommunityFollowFans. request adds the action, the visited id, and a type that
 * tells whether the viewer is that same user. parseResponse uses the matching type token, and
 * getAction returns "social".
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.util.DataHelper;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityFollowFans;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

@NBSInstrumented
public final class CommunityFollowFansRequest extends BasicOperate<CommunityFollowFans> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String visitedId;

    public CommunityFollowFansRequest(Context context, String visitedId) {
        super(context);
        this.visitedId = visitedId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37140, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "follow-and-fans-count");
        params.put("visitoredId", visitedId);
        // type is "1" when the logged-in customer id from DataHelper equals visitedId, and "2"
        // otherwise. A null visitedId compares as unequal and gives "2".
        params.put("type", DataHelper.getCostomId(mContext).equals(visitedId) ? "1" : "2");
        super.request(params);
    }

    @Override
    public final BaseResponse<CommunityFollowFans> parseResponse(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37141, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        // The type token gives Gson the full BaseResponse<CommunityFollowFans> type, so the
        // payload is built as CommunityFollowFans rather than as a generic map.
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, json, new CommunityFollowFansResponseType(this).getType());
    }

    @Override
    public final String getAction() {
        return "social";
    }
}
