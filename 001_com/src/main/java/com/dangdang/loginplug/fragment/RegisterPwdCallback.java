/*
 * Request callback for saving the password at the end of registration. A good response with login
 * info either finishes the activity or passes the info, with the SMS code attached, to the
 * fragment's login listener along with the phone. A bad response is logged.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterPwdCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final String code;
    final RegisterPwdFragment fragment;

    RegisterPwdCallback(RegisterPwdFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 36333, new Class[0], Void.TYPE).isSupported) {
            // No main-looper post is made here; the listener runs on whichever thread calls
            // callBack.
            if (this.fragment.requester.checkResponse()) {
                if (this.fragment.getActivity() != null) {
                    LoginInfo result = this.fragment.requester.getLoginInfo();
                    // Missing login info or a detached fragment ends the callback with no log.
                    if (result == null) {
                        return;
                    }
                    // A nonzero error code after checkResponse passed finishes the activity
                    // instead of notifying the listener; only code 0 reaches the listener.
                    if (this.fragment.requester.getErrorCode() != 0) {
                        this.fragment.getActivity().finish();
                    } else if (this.fragment.loginSuccessListener != null) {
                        // The code given at construction is attached to the result before it is
                        // handed on.
                        result.vCode = this.code;
                        this.fragment.loginSuccessListener.onLoginInfoReceived(result, this.fragment.phone);
                    }
                } else {
                    return;
                }
            } else {
                AppLogger.logError(this.fragment.mContext, "RegisterFailed", "errorCode:" + this.fragment.requester.getErrorCode() + ",errorMsg:" + this.fragment.requester.getErrorMsg() + "#注册保存密码失败");
            }
        }
    }
}
