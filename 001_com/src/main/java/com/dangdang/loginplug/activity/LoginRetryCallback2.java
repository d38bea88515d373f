/*
 * Runs after a bind-status request completes and may send a change-nickname request for the phone
 * number with the value "0". A failed bind-status response and a valid one reporting status 0 both
 * take that path. A valid response with any other status sends nothing.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.loginplug.request.BindStatusRequest;
import com.dangdang.loginplug.request.ChangeNicknameRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginRetryCallback2 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final LoginActivity activity;
    final String phone;
    final BindStatusRequest result;

    LoginRetryCallback2(LoginActivity activity, BindStatusRequest result, String phone) {
        this.activity = activity;
        this.result = result;
        this.phone = phone;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31161, new Class[0], Void.TYPE).isSupported) {
            ChangeNicknameRequest nicknameRequest;
            // The branch is decided by checkResponse, so bindStatus is only read from a response
            // that passed the check.
            if (this.result.checkResponse()) {
                if (this.result.bindStatus == 0) {
                    nicknameRequest = new ChangeNicknameRequest(this.activity.mContext, this.phone, "0");
                    nicknameRequest.setShowLoading(true);
                    nicknameRequest.setShowToast(false);
                    // With a null callback, the nickname request's outcome is not handled here.
                    // The request shows a loading indicator but no toast.
                    nicknameRequest.asyncRequest(null, false);
                }
            } else {
                nicknameRequest = new ChangeNicknameRequest(this.activity.mContext, this.phone, "0");
                nicknameRequest.setShowLoading(true);
                nicknameRequest.setShowToast(false);
                nicknameRequest.asyncRequest(null, false);
            }
        }
    }
}
