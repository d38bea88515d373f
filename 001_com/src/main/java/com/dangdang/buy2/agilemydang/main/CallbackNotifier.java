/*
 * Handles the reply to a follow request for the community presenter. When the owner still has a
 * listener and the response passes its check, it sets the listener's loading state to the opposite
 * of the success flag given at construction.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FollowRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallbackNotifier implements ApiRequest2.RequestCallback {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final AgileCommunityPresenter owner;
    final FollowRequest checker;
    final boolean success;

    CallbackNotifier(AgileCommunityPresenter owner,
                     FollowRequest checker,
                     boolean success) {
        this.owner = owner;
        this.checker = checker;
        this.success = success;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a listener there is no view to update, so the reply is dropped.
        if (owner.listener == null) {
            return;
        }
        if (checker.checkResponse()) {
            owner.listener.setLoading(!success);
        }
    }
}
