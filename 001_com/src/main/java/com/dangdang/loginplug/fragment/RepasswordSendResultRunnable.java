/*
 * Main-thread handler for the reset code-send result. On success it closes the image-code dialog
 * and moves to the code screen with the fragment's args plus a success flag. On error code 111 or
 * 46 it shows the image-code dialog; any other failure is ignored.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Runs on main thread to handle send result
public final class RepasswordSendResultRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final RepasswordSendCallback callback;

    RepasswordSendResultRunnable(RepasswordSendCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Success is judged only by checkResponse on the fragment's otherMethodRequest.
        if (this.callback.fragment.otherMethodRequest.checkResponse()) {
            if (this.callback.fragment.imgCodeDialog.isShowing()) {
                this.callback.fragment.imgCodeDialog.dismiss();
            }
            // buildArgs provides the fragment's arguments, and other_send_success is added before
            // the event is sent.
            Bundle buildArgs = this.callback.fragment.buildArgs();
            buildArgs.putBoolean("other_send_success", true);
            this.callback.fragment.fragmentListener.onEvent("FRAGMENT_REPASSWORD_CODE", buildArgs);
        } else if (this.callback.fragment.otherMethodRequest.getErrorCode() == 111 || this.callback.fragment.otherMethodRequest.getErrorCode() == 46) {
            this.callback.fragment.showImgCodeDialog();
        }
    }
}
