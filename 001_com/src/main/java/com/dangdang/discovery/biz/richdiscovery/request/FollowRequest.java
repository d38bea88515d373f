/*
 * Builds a follow or unfollow request for one customer. The unfollow flag picks both the action
 * name and the parameter key that carries custId, and the finished map goes to the base request.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import com.dangdang.request.ApiRequest;

/**
 * 功能：关注或取消关注
 */
public final class FollowRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean unfollow;
    private String custId;

    /**
     * @param context, custId, unfollow
     */
    public FollowRequest(Context context, String custId, boolean unfollow) {
        super(context);
        this.unfollow = unfollow;
        this.custId = custId;
    }

    @Override
    public void request(Map<String, String> entityMap) {
        if (PatchProxy.proxy(new Object[]{entityMap}, (Object) this, changeQuickRedirect, false, 28054, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // For example, unfollow=true sends a=un-follow with beUnFollowedCustId, while false sends
        // a=follow with beFollowedCustId; only one of the two keys is ever set.
        entityMap.put("a", this.unfollow ? "un-follow" : "follow");
        entityMap.put("c", "social");
        if (this.unfollow) {
            entityMap.put("beUnFollowedCustId", this.custId);
        } else {
            entityMap.put("beFollowedCustId", this.custId);
        }
        entityMap.put("result_format", "1");
        super.request(entityMap);
    }
}
