/*
 * Handles the reply to submitting identity verification details. A valid response opens the
 * activity's success dialog. A failed one toasts the server error message when there is one.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.IdentifySaveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback for submitting verification info.
 */
public final class VerifiedSubmitCallback implements ApiRequest.RequestCallback2 {

    /**
     * Robust hot-patch hook: while it is null, PatchProxy.proxy reports unsupported and the method
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedActivity activity;
    final IdentifySaveRequest request;

    VerifiedSubmitCallback(VerifiedActivity activity, IdentifySaveRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5738, new Class[0], void.class).isSupported) {
            // showUploadSuccessDialog runs only when checkResponse passes.
            if (request.checkResponse()) {
                activity.showUploadSuccessDialog();
            } else if (!TextUtils.isEmpty(request.getErrorMsg())) {
                // A failed response with an empty or null message gives the user no feedback.
                ToastManager.getInstance(activity.mContext).showText(request.getErrorMsg());
            }
        }
    }
}
