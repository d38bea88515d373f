/*
 * Handles the server's answer to a slide check. On success it stores the returned check code as
 * the fragment's verify key and shows success. On failure it counts the attempt and shows failure.
 * It may then load the fresh puzzle carried by the response, and it toasts the server message for
 * error code 5.
 */
package com.dangdang.buy2.verify;

import com.dangdang.buy2.verify.request.SlideVerifyCheckRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckResponseCallback implements RequestCallback {
    public static ChangeQuickRedirect redirect;
    final SlideVerifyCheckRequest request;
    final ForkVerifyFragment fragment;

    CheckResponseCallback(ForkVerifyFragment fragment, SlideVerifyCheckRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean isSuccess = this.request.checkResponse();
        if (isSuccess) {
            if (this.request.info != null) {
                this.fragment.verifyKey = this.request.info.checkCode;
            }
            this.fragment.showVerifyResult(true);
            return;
        }
        // Incremented before the test below, so the puzzle is replaced when the fourth failure
        // brings the count to exactly 4, or whenever the error code is 6.
        this.fragment.attemptCount++;
        this.fragment.showVerifyResult(false);
        // take over the new puzzle data sent back by the server
        if ((this.fragment.attemptCount == 4 || this.request.getErrorCode() == 6) && this.request.info != null) {
            this.fragment.verifyInfo = this.request.info;
            this.fragment.loadBgImage();
        }
        if (this.request.getErrorCode() == 5) {
            ToastManager.show(this.request.getErrorMsg());
        }
    }
}
