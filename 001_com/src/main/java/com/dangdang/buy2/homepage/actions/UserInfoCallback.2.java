package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.mypage.UserInfoRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows the loaded user info on the action view, or the load error when the response check fails.
 */
public final class UserInfoCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final UserInfoRequest request;
    final CommunityClickHandler clickHandler;

    UserInfoCallback(CommunityClickHandler clickHandler, UserInfoRequest request) {
        this.clickHandler = clickHandler;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // Returns early if a patch handled the call or the click handler is detached, so the
        // action view is left alone after detach.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12251, new Class[0], Void.TYPE).isSupported || this.clickHandler.isDetached()) {
            return;
        }
        if (this.request.checkResponse()) {
            this.clickHandler.actionView.showUserInfo(this.request.getUserInfo());
        } else {
            this.clickHandler.actionView.showLoadError();
        }
    }
}
