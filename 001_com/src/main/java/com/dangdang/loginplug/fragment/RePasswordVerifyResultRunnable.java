/*
 * Runs on the main thread to act on the code-check reply for RePasswordCodeFragment. On a passing
 * response it shows the server message and closes the image-code dialog. It then either routes to
 * phone binding when bindStatus is 1 or opens the password page with the fragment's own bundle. On
 * failure the error code picks the dialog action, and codes other than 111, 46 and 6 change
 * nothing on screen.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RePasswordVerifyResultRunnable implements Runnable {
    final RePasswordVerifyCallback parent;

    RePasswordVerifyResultRunnable(RePasswordVerifyCallback parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31413, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.parent.fragment.passwordRequest.checkResponse()) {
            this.parent.fragment.showToast(this.parent.fragment.passwordRequest.getErrorMsg());
            this.parent.fragment.codeView.dismissImgCodeDialog();
            // An email account has to bind a phone before resetting the password
            if (this.parent.fragment.passwordRequest.bindStatus == 1) {
                Bundle bundle = new Bundle();
                // registerPhone fills both selectModeStr and email, and the fragment's phoneCode
                // is passed as vcCode.
                bundle.putString("selectModeStr", this.parent.fragment.registerPhone);
                bundle.putBoolean("isEmailVcode", true);
                bundle.putString("vcCode", this.parent.fragment.phoneCode);
                bundle.putBoolean("isDirectBindgPhone", false);
                bundle.putBoolean("isFromRePassword", true);
                bundle.putString("email", this.parent.fragment.registerPhone);
                // The route starts with request code 100. The return right after it keeps the
                // password page from also opening.
                UrlDispatcher.getInstance().route(this.parent.fragment.mContext, "bindphone://").setBundle(bundle).setRequestCode(100).start();
                return;
            }

            // Reached only when bindStatus is anything other than 1.
            Bundle bundle = this.parent.fragment.buildBundle();
            this.parent.fragment.navigator.switchFragment("FRAGMENT_REPASSWORD_PWD", bundle);
        } else {
            // Error 111 opens the image-code dialog with no toast, 46 shows a toast and opens the
            // dialog, and 6 shows a toast and closes the dialog.
            if (this.parent.fragment.passwordRequest.getErrorCode() == 111) {
                this.parent.fragment.codeView.showImgCodeDialog();
            } else if (this.parent.fragment.passwordRequest.getErrorCode() == 46) {
                this.parent.fragment.showToast(this.parent.fragment.passwordRequest.getErrorMsg());
                this.parent.fragment.codeView.showImgCodeDialog();
            } else if (this.parent.fragment.passwordRequest.getErrorCode() == 6) {
                this.parent.fragment.showToast(this.parent.fragment.passwordRequest.getErrorMsg());
                this.parent.fragment.codeView.dismissImgCodeDialog();
            }
        }

    }
}
