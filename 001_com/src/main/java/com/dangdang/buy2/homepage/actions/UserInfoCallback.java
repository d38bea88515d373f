/*
 * Delivers the result of loadUserInfo through two callback interfaces: onSuccess and onFailure
 * serve BasicOperate.Callback2, and callBack serves ApiRequest.RequestCallback2. The fields
 * loadingTask and request refer to the same request object. Only onSuccess copies the user onto
 * clickHandler.userInfo; callBack shows the parsed user without storing it.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CommunityUserInfo;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.BasicOperate;
import com.dangdang.request.UserInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Receives loadUserInfo's result. Success stores the user on the handler and shows it; failure
 * toasts the request's error message.
 * Shows the loaded user info on the action view, or the load error when the response check fails.
 */
public final class UserInfoCallback implements BasicOperate.Callback2, RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final UserInfoRequest loadingTask;
    final UserInfoRequest request;
    final CommunityClickHandler clickHandler;

    UserInfoCallback(CommunityClickHandler clickHandler, UserInfoRequest request) {
        this.clickHandler = clickHandler;
        this.loadingTask = request;
        this.request = request;
    }

    @Override
    public void onSuccess(Object response) {
        CommunityUserInfo userInfo = (CommunityUserInfo) response;
        if (PatchProxy.proxy(new Object[]{userInfo}, this, patchRedirect, false, 12240, new Class[]{CommunityUserInfo.class}, void.class).isSupported) {
            return;
        }
        if (clickHandler.isDetached()) {
            return;
        }
        // Storing the user lets the handler's type-1 counter clicks open the follow, fans, history
        // and collection screens, which read the gender from it.
        clickHandler.userInfo = userInfo;
        clickHandler.actionView.showUserInfo(userInfo);
    }

    @Override
    public void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12241, new Class[0], void.class).isSupported) {
            return;
        }
        ToastManager.getInstance(clickHandler.context).showText(loadingTask.getErrorMsg());
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12251, new Class[0], Void.TYPE).isSupported || this.clickHandler.isDetached()) {
            return;
        }
        // checkResponse chooses between showing the parsed user from the request and the view's
        // load-error state.
        if (this.request.checkResponse()) {
            this.clickHandler.actionView.showUserInfo(this.request.getUserInfo());
        } else {
            this.clickHandler.actionView.showLoadError();
        }
    }
}
