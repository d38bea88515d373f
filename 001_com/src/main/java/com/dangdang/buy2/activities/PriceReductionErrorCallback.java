/*
 * Handles the result of a price-drop notification request once it returns. If the activity is
 * still alive, either of two error codes ends it through finishWithResult with the request. Any
 * other code shows the request's error message as a toast.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ProductDownNotifyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceReductionErrorCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final PriceReductionNotificationActivity activity;
    final ProductDownNotifyRequest result;

    PriceReductionErrorCallback(PriceReductionNotificationActivity activity, final ProductDownNotifyRequest result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the activity is no longer alive nothing happens, so no toast or finish reaches a
        // closed screen.
        if (this.activity.isActivityAlive()) {
            if (result.getErrorCode() == 3600000) {
                this.activity.finishWithResult(result);
                return;
            }
            if (result.getErrorCode() == 3600001) {
                this.activity.finishWithResult(result);
                return;
            }
            ToastManager.getInstance(this.result.context).show(this.result.getErrorMsg());
        }
    }
}
