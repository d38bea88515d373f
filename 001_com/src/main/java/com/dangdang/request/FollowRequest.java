/*
 * Follows or unfollows a community user through the social gateway action. The constructor fixes
 * the target customer id and the direction, and request turns them into parameters. parseResponse
 * maps the raw JSON reply with Gson into a BaseResponse holding a list of CommunityBookReview.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityBookReview;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public final class FollowRequest extends BasicOperate<List<CommunityBookReview>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String custId;
    private boolean unFollow = false;

    public FollowRequest(Context context, String cust_id, boolean unfollow) {
        super(context);
        this.custId = cust_id;
        this.unFollow = unfollow;
    }

    @Override
    public final String getAction() {
        return "social";
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32925, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // The direction picks both the operation and the key the id goes under: unfollow=true
            // sends a=un-follow with beUnFollowedCustId, while false sends a=follow with
            // beFollowedCustId.
            params.put("a", this.unFollow ? "un-follow" : "follow");
            params.put(this.unFollow ? "beUnFollowedCustId" : "beFollowedCustId", this.custId);
            super.request(params);
        }
    }

    @Override
    public final BaseResponse<List<CommunityBookReview>> parseResponse(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32926, new Class[]{String.class}, BaseResponse.class);
        if (result.isSupported) {
            return (BaseResponse) result.result;
        }
        // The generic target type comes from a FollowResponseType token, because a plain class
        // literal would lose the list element type.
        return (BaseResponse) NBSGsonInstrumentation.fromJson(new Gson(), json, new FollowResponseType(this).getType());
    }
}
