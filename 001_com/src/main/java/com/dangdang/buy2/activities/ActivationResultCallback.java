package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the reply to the book-code activation request.
 */
public final class ActivationResultCallback implements RequestCallback {
    public static ChangeQuickRedirect quickRedirect;

    final ActivationBookCodeActivity activity;
    final ApiRequest response;

    ActivationResultCallback(ActivationBookCodeActivity activationBookCodeActivity, ApiRequest request) {
        this.activity = activationBookCodeActivity;
        this.response = request;
    }

    @Override
    public final void callBack() {
        // Returns without acting unless the activity is still alive (isActivityAlive).
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2867, new Class[0], Void.TYPE).isSupported || !this.activity.isActivityAlive()) {
            return;
        }
        // On success the activity continues through onBindSuccess. Otherwise the response's error
        // message is shown as a toast.
        if (this.response.checkResponse()) {
            this.activity.onBindSuccess();
        } else {
            ToastManager.showMessage(this.response.getErrorMsg());
        }
    }
}
