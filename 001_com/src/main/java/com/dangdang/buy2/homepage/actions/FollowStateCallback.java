/*
 * Applies the answer to a follow or unfollow request sent by updateFollow.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.FollowRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowStateCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final FollowRequest request;
    final CommunityClickHandler clickHandler;
    final boolean follow;

    FollowStateCallback(CommunityClickHandler clickHandler, FollowRequest req, boolean follow) {
        this.clickHandler = clickHandler;
        this.request = req;
        this.follow = follow;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12244, new Class[0], void.class).isSupported) {
            return;
        }
        if (clickHandler.isDetached()) {
            return;
        }
        if (request.checkResponse()) {
            // When the response check passes, the view gets the negation of the follow flag that
            // was sent, and the user stats are loaded again so the counters update.
            clickHandler.actionView.setFollowState(!follow);
            clickHandler.loadUserStats();
        }
        // The error message is toasted whether or not the response check passed.
        ToastManager.getInstance(clickHandler.context).showText(request.getErrorMsg());


    }

}
