/*
 * Runs when the cancel-reverse-apply request finishes. On a passing response check it shows a
 * success toast ("取消成功", cancelled successfully) and reloads the details activity. The request
 * object is held so its outcome can be read when the callback fires.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CancelReverseApplyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelSuccessCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXSaleAfterSelectDetailsActivity activity;
    final CancelReverseApplyRequest response;

    CancelSuccessCallback(RXSaleAfterSelectDetailsActivity activity, CancelReverseApplyRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6289, new Class[0], void.class).isSupported) {
            return;
        }
        // A failed check does nothing here, so the screen keeps its current state and no reload
        // happens.
        if (this.response.checkResponse()) {
            ToastManager.getInstance(this.activity.mContext).showToast("取消成功");
            this.activity.loadDetail();
        }
    }
}
