/*
 * Handles the outcome of an SMS code send request for the code fragment. It clears the image code
 * and its token on the request. On success it toasts and restarts the countdown; on failure it
 * shows the image code dialog, the error, or both, depending on the error code.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterCodeSendRunnable implements Runnable {

    public static ChangeQuickRedirect redirectTarget;
    final RegisterCodeCallback parent;

    RegisterCodeSendRunnable(RegisterCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        parent.fragment.codeRequest.imageCode = "";
        parent.fragment.codeRequest.imageCodeToken = "";
        // The error code is read once, before the branches, and reused for both the dialog choice
        // and the report check.
        int errorCode = parent.fragment.codeRequest.getErrorCode();
        if (parent.fragment.codeRequest.checkResponse()) {
            parent.fragment.showToastById(R.string.loading_send_sms);
            parent.fragment.codeView.restartCountdown();
        } else {
            // Code 111 opens the image code dialog only if needImageCode agrees and shows no
            // toast, while code 46 opens it unconditionally and also toasts.
            if (errorCode == 111) {
                if (parent.fragment.codeRequest.needImageCode()) {
                    parent.fragment.codeView.showImgCodeDialog();
                }
            } else {
                if (errorCode == 46) {
                    parent.fragment.codeView.showImgCodeDialog();
                }
                parent.fragment.showToast(parent.fragment.codeRequest.getErrorMsg());
            }
            // Failures other than 46 and 111 are reported, and only when mContext is set.
            if (parent.fragment.mContext != null && errorCode != 46 && errorCode != 111) {
                AppLogger.reportError(parent.fragment.mContext, "RegisterFailed", "errorCode:" + parent.fragment.codeRequest.getErrorCode() + ",errorMsg:" + parent.fragment.codeRequest.getErrorMsg() + "#获取短信验证码失败");
            }
        }
    }
}
