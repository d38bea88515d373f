/*
 * Callback for the login submit request of BindWXLoginFragment. It chooses which message to post
 * to countdownHandler by whether the code-entry layout is showing, and leaves checking the reply
 * to BindWXLoginHandler.
 */
package com.dangdang.verify.fragment;

import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXLoginSubmitCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BindWXLoginFragment fragment;

    BindWXLoginSubmitCallback(BindWXLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39364, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With the code layout visible, message 4 ends the login on success; otherwise message 2
        // may still open the code step instead.
        if (this.fragment.codeLayout.getVisibility() == View.VISIBLE) {
            this.fragment.countdownHandler.sendEmptyMessage(4);
            return;
        }
        this.fragment.countdownHandler.sendEmptyMessage(2);
    }
}
