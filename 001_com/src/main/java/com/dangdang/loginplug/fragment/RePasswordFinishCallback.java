/*
 * Callback run when the password-reset request completes: a successful response finishes the
 * hosting activity and ends the reset flow, and a failure leaves the screen as it is.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.loginplug.request.ResetPasswordRequest;
import com.dangdang.network.RequestExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 密码重置完成回调接口
 */
public final class RePasswordFinishCallback implements RequestExecutor.RequestCallback {

    public static ChangeQuickRedirect redirectTarget;
    final RePasswordPwdFragment fragment;
    final ResetPasswordRequest response;

    RePasswordFinishCallback(RePasswordPwdFragment fragment, ResetPasswordRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getActivity returns null once the fragment is detached, so the check stops finish from
        // being called on a detached fragment.
        if (response.checkResponse() && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }

    }
}
