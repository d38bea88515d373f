/*
 * Runs on the main thread to handle the resend-code reply for RePasswordCodeFragment. A passing
 * response shows the server message and restarts the countdown. A failing one always ends by
 * opening the image-code dialog, with a toast first unless the error code is 111.
 */
package com.dangdang.loginplug.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RePasswordCodeErrorRunnable implements Runnable {
    final RePasswordCodeCallback parent;

    RePasswordCodeErrorRunnable(RePasswordCodeCallback parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31411, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // On success the server's message is still shown, read through getErrorMsg.
        if (this.parent.fragment.passwordRequest.checkResponse()) {
            this.parent.fragment.showToast(this.parent.fragment.passwordRequest.getErrorMsg());
            this.parent.fragment.codeView.restartCountdown();
        } else {
            // Error 111 opens the image-code dialog without a toast. Any other error code shows
            // the error message and then opens the dialog.
            if (this.parent.fragment.passwordRequest.getErrorCode() == 111) {
                this.parent.fragment.codeView.showImgCodeDialog();
            } else {
                this.parent.fragment.passwordRequest.getErrorCode();
                this.parent.fragment.showToast(this.parent.fragment.passwordRequest.getErrorMsg());
                this.parent.fragment.codeView.showImgCodeDialog();
            }
        }

    }
}
