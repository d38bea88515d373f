/*
 * Request callback run after a password reset succeeds. It reads whether a payment password is set
 * from the PaymentPasswordCheck given at construction, passes that flag and a module number to the
 * bind-phone page opened through UrlDispatcher, then closes the hosting activity.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.request.PaymentPasswordCheck;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RePasswordSuccessCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect redirect;
    final RePasswordSuccessFragment fragment;
    final PaymentPasswordCheck paymentInfo;

    RePasswordSuccessCallback(RePasswordSuccessFragment fragment, PaymentPasswordCheck paymentInfo) {
        this.fragment = fragment;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 36270, new Class[0], Void.TYPE).isSupported) {
            // Only the exact string "1" counts as set; null, empty or any other value gives false.
            boolean hasPayment = "1".equals(this.paymentInfo.isPaymentPasswordSet());
            Bundle bundle = new Bundle();
            if (hasPayment) {
                bundle.putBoolean("IS_HAVE_PAYMENT", true);
            } else {
                bundle.putBoolean("IS_HAVE_PAYMENT", false);
            }
            // MODULE_WHICH is fixed at 2 on this path.
            bundle.putInt("MODULE_WHICH", 2);
            UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, "bind-phone://").startWithExtras(bundle);
            // The activity is finished after the page is started, and only while the fragment is
            // attached, since getActivity() is null once detached.
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().finish();
            }
        }
    }
}
