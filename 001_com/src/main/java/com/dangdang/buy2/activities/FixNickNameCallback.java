/*
 * Handles the reply to a nickname change for FixNickNameActivity. Error code "0" with an empty
 * message counts as success: the nickname is saved as the login name when the H5 third-party login
 * flag is set, copied into the cached user info, and the screen finishes with RESULT_OK. Code "0"
 * with a message toasts that message; any other code does nothing.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.text.TextUtils;

import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.request.ChangeNickname;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FixNickNameCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirector;
    final FixNickNameActivity activity;
    final ChangeNickname nicknameResult;
    final String nickname;

    FixNickNameCallback(FixNickNameActivity activity, ChangeNickname nicknameResult, String nickname) {
        this.activity = activity;
        this.nicknameResult = nicknameResult;
        this.nickname = nickname;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Comparing with "0".equals avoids a NullPointerException when errorCode is null; a null
        // code matches neither branch.
        if ("0".equals(this.nicknameResult.errorCode) && TextUtils.isEmpty(this.nicknameResult.errorMessage)) {
            if (DataHelper.isH5ThirdLoginFlag(this.activity.mContext)) {
                DataHelper.saveLoginName(this.activity.mContext, this.nickname);
            }

            // A null userInfo is skipped, so only the stored login name and the result report the
            // change.
            if (this.activity.userInfo != null) {
                this.activity.userInfo.nickname = this.nickname;
            }

            // RESULT_OK tells the caller the nickname was changed.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else if ("0".equals(this.nicknameResult.errorCode)) {
            ToastManager.with(this.activity).show(this.nicknameResult.errorMessage);
        }

    }
}
