/*
 * Handles the result of the fragment's savePasswordRequest after a password is saved during
 * registration. It carries the verification code given at construction. On a checked response with
 * error code 0 it passes the login info to the login helper, and on a nonzero code it finishes the
 * activity. A failed check is reported through DebugLog.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.core.log.DebugLog;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Callback after password save
public final class RegisterPwdSaveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RegisterPwdFragment registerFragment;

    /**
     * Code given at construction, later copied into the login info's vCode.
     */
    final String verifyCode;

    RegisterPwdSaveCallback(RegisterPwdFragment registerFragment, String str) {
        this.registerFragment = registerFragment;
        this.verifyCode = str;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        LoginInfo info;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // checkResponse false skips every branch below and goes to the error report.
        if (this.registerFragment.savePasswordRequest.checkResponse()) {
            // With no activity or no login info, the callback ends silently.
            if (this.registerFragment.getActivity() != null && (info = this.registerFragment.savePasswordRequest.getLoginInfo()) != null) {
                // Error code 0 is the success path. Any other code, for example 5, finishes the
                // activity instead.
                if (this.registerFragment.savePasswordRequest.getErrorCode() == 0) {
                    // With no loginHelper, a successful save does nothing further.
                    if (this.registerFragment.loginHelper != null) {
                        // vCode is overwritten with the code this callback was built with before
                        // onRegisterSuccess receives the info and the fragment's loginMode.
                        info.vCode = this.verifyCode;
                        this.registerFragment.loginHelper.onRegisterSuccess(info, this.registerFragment.loginMode);
                        return;
                    }
                    return;
                }
                this.registerFragment.getActivity().finish();
                return;
            }
            return;
        }
        // The report joins the request's error code and message into a single string under the
        // RegisterFailed tag.
        DebugLog.reportError(this.registerFragment.context, "RegisterFailed", "errorCode:" + this.registerFragment.savePasswordRequest.getErrorCode() + ",errorMsg:" + this.registerFragment.savePasswordRequest.getErrorMsg() + "#注册保存密码失败");
    }
}
