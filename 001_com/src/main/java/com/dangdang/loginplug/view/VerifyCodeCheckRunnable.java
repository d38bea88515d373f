/*
 * Updates the verification-code check icon: makes it visible, then shows the correct mark when the
 * code info reports both a response and success, and the wrong mark otherwise; the views are
 * reached through the callback's input watcher.
 */
package com.dangdang.loginplug.view;

import android.view.View;

import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerifyCodeCheckRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final VerifyCodeCheckCallback parent;

    VerifyCodeCheckRunnable(VerifyCodeCheckCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void run() {
        // When the Robust patch proxy reports the call as supported, a patch has already run, so
        // the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        parent.inputWatcher.view.checkIcon.setVisibility(View.VISIBLE);
        if(parent.inputWatcher.view.codeInfo.checkResponse() && parent.inputWatcher.view.codeInfo.isSuccess()) {
            parent.inputWatcher.view.checkIcon.setImageResource(R.drawable.ic_check_vcode);
            return;
        }
        parent.inputWatcher.view.checkIcon.setImageResource(R.drawable.ic_check_vcode_wrong);
    }
}
