/*
 * Passes the CommunityFollowFans result delivered by its request to the view, unless the presenter
 * has been released.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.model.CommunityFollowFans;
import com.dangdang.request.BasicOperate.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关注人数
 *
 */
public final class FollowFansCallback implements Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AgileCommunityPresenter owner;

    FollowFansCallback(AgileCommunityPresenter owner){
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast is unchecked, so the request must deliver a CommunityFollowFans or this throws
        // ClassCastException.
        CommunityFollowFans result = (CommunityFollowFans) data;
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 7555, new Class[]{CommunityFollowFans.class}, Void.TYPE).isSupported) {
            return;
        }
        if(owner.listener != null){
            owner.listener.showFollowFans(result);
        }
    }

    @Override
    public final void onFailure() {
    }
}
