/*
 * Follows or unfollows the user given by custId, with the constructor flag choosing the action.
 * Unlike the page requests, all parameters are put in before the base request is called.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 关注/取消关注达人
 */

public class RichDiscoveryAttentionOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True means the user is already followed, so the request unfollows. True sends a=un-follow
     * with beUnFollowedCustId, and false sends a=follow with beFollowedCustId.
     */
    private boolean isAttention;
    private String mCustId;

    public RichDiscoveryAttentionOperate(Context context, String custId, boolean isAttention) {
        super(context);
        this.isAttention = isAttention;
        this.mCustId = custId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32713, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", isAttention ? "un-follow" : "follow");
        params.put("c", "social");
        if (isAttention) {
            params.put("beUnFollowedCustId", mCustId);
        } else {
            params.put("beFollowedCustId", mCustId);
        }
        // result_format is fixed to "1" for both actions.
        params.put("result_format", "1");
        super.request(params);
    }
}
