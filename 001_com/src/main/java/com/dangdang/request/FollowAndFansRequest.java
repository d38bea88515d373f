/*
 * Requests follow and fan counts for a visited user through the "social" action and parses the
 * reply into BaseResponse<CommunityFollowFans>. request records whether the visited id equals the
 * customer id stored in AppPreferences. parseResponse uses FollowAndFansTypeToken so that Gson
 * builds the full generic response type.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityFollowFans;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.Map;

@NBSInstrumented
public final class FollowAndFansRequest extends BasicOperate<CommunityFollowFans> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String visitedId;


    public FollowAndFansRequest(Context context, String visitedId) {
        super(context);
        this.visitedId = visitedId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32295, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        params.put("a", "follow-and-fans-count");
        // The key is spelled "visitoredId" exactly as it stands. Changing it changes the parameter
        // name that is sent.
        params.put("visitoredId", visitedId);
        // Sends "1" when the stored customer id equals visitedId and "2" for any other id.
        params.put("type", AppPreferences.getCustomId(mContext).equals(visitedId) ? "1" : "2");
        super.request(params);
    }

    @Override
    public String getAction() {
        return "social";
    }


    @Override
    public BaseResponse<CommunityFollowFans> parseResponse(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32296,
                new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        Gson gson = new Gson();
        // The TypeToken subclass supplies BaseResponse<CommunityFollowFans> with its type
        // argument, which erasure would otherwise drop.
        Type type = new FollowAndFansTypeToken(this).getType();
        return (BaseResponse) NBSGsonInstrumentation.fromJson(gson, json, type);
    }
}
