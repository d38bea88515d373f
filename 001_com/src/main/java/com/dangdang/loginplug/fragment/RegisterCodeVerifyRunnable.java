/*
 * Main-thread handling of the SMS code verification result. It clears the request's image code and
 * token. On success it toasts, closes the image code dialog and moves to the password fragment
 * with the phone and code in a Bundle. On failure it refreshes the image code, toasts, or both,
 * depending on the error code.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegisterCodeVerifyRunnable implements Runnable {

    public static ChangeQuickRedirect redirectTarget;
    final RegisterCodeVerifyCallback parent;

    RegisterCodeVerifyRunnable(RegisterCodeVerifyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The image code and token are cleared before the result is checked, so any retry must
        // supply a fresh pair.
        parent.fragment.codeRequest.imageCodeToken = "";
        parent.fragment.codeRequest.imageCode = "";
        if (parent.fragment.codeRequest.checkResponse()) {
            parent.fragment.showToast(parent.fragment.codeRequest.getErrorMsg());
            parent.fragment.codeView.dismissImgCodeDialog();
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_REGISTER_PHONE", parent.phone);
            bundle.putString("BUNDLE_KEY_PHONE_CODE", parent.phoneCode);
            parent.fragment.navigator.switchFragment("FRAGMENT_REGISTER_PWD", bundle);
        } else {
            // Code 111 only refreshes the image code, with no toast, while 46 refreshes it and
            // also toasts.
            if (parent.fragment.codeRequest.getErrorCode() == 111) {
                parent.fragment.refreshImageCode();
            } else if (parent.fragment.codeRequest.getErrorCode() == 46) {
                parent.fragment.refreshImageCode();
                parent.fragment.showToast(parent.fragment.codeRequest.getErrorMsg());
            } else if (parent.fragment.codeRequest.getErrorCode() == 6) {
                parent.fragment.showToast(parent.fragment.codeRequest.getErrorMsg());
                // For verifyType 3, code 6 also closes the image code dialog and shows the message
                // a second time through ToastManager.
                if ("3".equals(parent.fragment.codeRequest.verifyType)) {
                    parent.fragment.codeView.dismissImgCodeDialog();
                    ToastManager.getInstance(parent.fragment.mContext).showText(parent.fragment.codeRequest.getErrorMsg());
                }
            } else {
                parent.fragment.showToast(parent.fragment.codeRequest.getErrorMsg());
            }
            // Every failure except code 6 is reported, and only when mContext is set.
            if (parent.fragment.mContext != null && parent.fragment.codeRequest.getErrorCode() != 6) {
                AppLogger.reportError(parent.fragment.mContext, "RegisterFailed", "errorCode:" + parent.fragment.codeRequest.getErrorCode() + ",errorMsg:" + parent.fragment.codeRequest.getErrorMsg() + "#验证短信验证码失败");
            }
        }
    }
}
