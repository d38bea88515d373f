/*
 * Handles the IM login result for a ChatPresenter. On success it fetches the logged-in user's own
 * profile, joins the presenter's room as its chat type with the stored nickname, and unregisters
 * itself. On failure it only logs and reports the error code and message.
 */
package com.dangdang.live.chat;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.live.im.LoginManager;
import com.dangdang.live.im.ProfileManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChatLoginCallback implements LoginManager.LoginCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ChatPresenter chatPresenter;

    ChatLoginCallback(ChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }

    public final void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("TCLoginMgr Succeed");
        // stop() sets loginManager to null, so a success that arrives after the presenter stopped
        // returns here without joining any room.
        if (this.chatPresenter.loginManager == null) {
            return;
        }
        if (this.chatPresenter.loginManager.getUserInfo() != null) {
            ProfileManager.getInstance().fetchSelfProfile(this.chatPresenter.loginManager.getUserInfo().identifier);
        }
        // Room id and chat type come from the presenter's package-visible fields, set when it was
        // created.
        this.chatPresenter.enterRoom((this.chatPresenter.mRoomId), (this.chatPresenter.chatType), AppPreferences.getUserNickname(this.chatPresenter.context));
        // Unregisters this callback once the room is joined; start() registers a new one each time
        // it runs.
        this.chatPresenter.loginManager.clearCallback();
    }

    public final void onError(int i, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, patchRedirect, false, 30533, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("TCLoginMgr error" + i + "  " + str);
        // The load-time slot of the report is always filled with an empty string.
        DebugLog.reportError(this.chatPresenter.context, "Err_InitSDK", String.format("直播观众端IM登录失败errcode%s,errorMsg%s,loadttime%s", new Object[]{String.valueOf(i), str, ""}));
    }
}
