/*
 * Handles the reply to a ChangeNicknameRequest. An errorCode of "0" with an empty errorMessage
 * counts as success: the new nickname is stored, RESULT_OK is set and the activity finishes. An
 * errorCode of "0" with a message shows that message as a toast, and any other errorCode is
 * ignored.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.text.TextUtils;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.request.ChangeNicknameRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NickNameUpdateCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final FixNickNameActivity activity;
    final ChangeNicknameRequest loginResult;
    final String nickname;

    NickNameUpdateCallback(FixNickNameActivity activity, ChangeNicknameRequest request, String str) {
        this.activity = activity;
        loginResult = request;
        nickname = str;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3291,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Comparing with "0".equals(...) means a null errorCode counts as failure instead of
        // throwing.
        if ("0".equals(loginResult.errorCode) && TextUtils.isEmpty(loginResult.errorMessage)) {
            // The stored login name is updated only when the H5 third-party login flag is set,
            // while userInfo.nickname is updated whenever userInfo exists.
            if (AppPreferences.isH5ThirdLoginFlag(activity.mContext)) {
                AppPreferences.setLoginName(activity.mContext, nickname);
            }
            if (activity.userInfo != null) {
                activity.userInfo.nickname = nickname;
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if ("0".equals(loginResult.errorCode)) {
            ToastManager.getInstance(activity).showText(loginResult.errorMessage);
        }
    }
}
