/*
 * Handles the result of the IM login for ViewerDetailsActivity. Both outcomes install the
 * GroupChatManager singleton as roomPresenter and call loadDetail, so the detail loads whether or
 * not login worked. Only loggedIn, the profile fetch and the error report differ.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.core.log.DebugLog;
import com.dangdang.live.im.GroupChatManager;
import com.dangdang.live.im.LoginManager;
import com.dangdang.live.im.ProfileManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewerLoginCallback implements LoginManager.LoginCallback {
    public static ChangeQuickRedirect redirectTarget;
    final ViewerDetailsActivity activity;

    ViewerLoginCallback(ViewerDetailsActivity viewerDetailsActivity) {
        this.activity = viewerDetailsActivity;
    }

    @Override
    public final void onSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31011, new Class[0], Void.TYPE).isSupported) {
            DebugLog.debug("TCLoginMgr Succeed");
            // On success the user's own profile is fetched by identifier, and the login callback
            // is then cleared from imManager.
            ProfileManager.getInstance().fetchSelfProfile(this.activity.imManager.getUserInfo().identifier);
            this.activity.imManager.clearCallback();
            this.activity.loggedIn = true;
            this.activity.roomPresenter = GroupChatManager.getInstance();
            this.activity.loadDetail();
        }
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode), errorMsg}, this, redirectTarget, false, 31012, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            DebugLog.debug("TCLoginMgr error" + errorCode + "  " + errorMsg);
            this.activity.loggedIn = false;
            this.activity.roomPresenter = GroupChatManager.getInstance();
            // Loading goes ahead before the failure is reported under Err_InitSDK, with the error
            // code and message in the report and an empty load time.
            this.activity.loadDetail();
            DebugLog.reportError(this.activity.mContext, "Err_InitSDK", String.format("直播观众端TC登录失败errcode%s,errorMsg%s,loadttime%s", new Object[]{String.valueOf(errorCode), errorMsg, ""}));
        }
    }
}
