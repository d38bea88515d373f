/*
 * Handles the result of the TcLoginManager login for the viewer activity. On success, it stores
 * the logged-in identifier in TcUserManager, detaches the login listener and marks the login as
 * succeeded. On failure, it marks the login as failed and writes a debug line and an Err_InitSDK
 * error log. Both paths then take the LiveImHelper instance and call tryEnterRoom, so entering the
 * room is attempted whether or not login worked.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.core.log.AppLogger;
import com.dangdang.live.im.TcLoginManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TcLoginCallback implements TcLoginManager.LoginCallback {

    public static ChangeQuickRedirect patchRedirect;
    final ViewerDetailsActivity activity;

    TcLoginCallback(ViewerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginFailed(final int errorCode, final String errorMsg) {
        if(PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMsg}, this, patchRedirect, false, 35827, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug("TCLoginMgr error" + errorCode + "  " + errorMsg);
        activity.tcLoginSucceeded = false;
        // The flag and imHelper are assigned before tryEnterRoom runs, so that call sees this
        // attempt's outcome.
        activity.imHelper = com.dangdang.live.im.LiveImHelper.getInstance();
        activity.tryEnterRoom();
        AppLogger.logError(activity.mContext, "Err_InitSDK",
                String.format("直播观众端TC登录失败errcode%s,errorMsg%s,loadttime%s", String.valueOf(errorCode), errorMsg, ""));
    }

    @Override
    public final void onLoginSucceed() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.debug("TCLoginMgr Succeed");
        com.dangdang.live.im.TcUserManager.getInstance().setIdentifier(activity.loginManager.getUserInfo().identifier);
        activity.loginManager.removeListener();
        activity.tcLoginSucceeded = true;
        activity.imHelper = com.dangdang.live.im.LiveImHelper.getInstance();
        activity.tryEnterRoom();
    }
}
