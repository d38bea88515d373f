/*
 * Callback for the code-resend request of BindWXLoginFragment. It only posts message 3 to the
 * fragment's countdownHandler, which BindWXLoginHandler handles as a resend reply, so checking the
 * response and updating the views happen there.
 */
package com.dangdang.verify.fragment;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindWXLoginResendCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BindWXLoginFragment fragment;

    BindWXLoginResendCallback(BindWXLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The check of loginRequest's reply happens in the handler, not here.
        this.fragment.countdownHandler.sendEmptyMessage(3);
    }
}
