package com.dangdang.buy2.homepage.actions;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CommunityUserInfo;
import com.dangdang.request.BasicOperate;
import com.dangdang.request.UserInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Receives loadUserInfo's result. Success stores the user on the handler and shows it; failure
 * toasts the request's error message.
 */
public final class UserInfoCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final UserInfoRequest loadingTask;
    final CommunityClickHandler clickHandler;

    UserInfoCallback(CommunityClickHandler clickHandler, UserInfoRequest req) {
        this.clickHandler = clickHandler;
        this.loadingTask = req;
    }

    @Override
    public void onSuccess(Object response) {
        CommunityUserInfo userInfo = (CommunityUserInfo) response;
        if (PatchProxy.proxy(new Object[]{userInfo}, this, patchRedirect, false, 12240, new Class[]{CommunityUserInfo.class}, void.class).isSupported) {
            return;
        }
        // When detached, both the store and the display are skipped, so a late response leaves
        // userInfo unchanged.
        if (clickHandler.isDetached()) {
            return;
        }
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

}
