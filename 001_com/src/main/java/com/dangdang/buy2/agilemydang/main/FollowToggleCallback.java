/*
 * Completes a follow or unfollow request for the homepage presenter. On a passing response check
 * it tells the listener the new state, which is the inverse of the state held when the request was
 * sent.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.FollowRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowToggleCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AgileMainPresenter presenter;

    final FollowRequest result;

    /**
     * The follow state before the toggle; true means the user was already following.
     */
    final boolean following;

    FollowToggleCallback(AgileMainPresenter presenter, FollowRequest result, boolean following) {
        this.presenter = presenter;
        this.result = result;
        this.following = following;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6442, new Class[0], void.class).isSupported) {
            return;
        }
        if (presenter.dataListener == null) {
            return;
        }
        if (result.checkResponse()) {
            // For example, following was true, so an unfollow was sent and success reports false.
            // A failed check leaves the shown state unchanged.
            presenter.dataListener.setFollowState(!following);
        }
    }

}
