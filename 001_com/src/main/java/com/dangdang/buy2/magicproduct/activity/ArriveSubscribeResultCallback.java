package com.dangdang.buy2.magicproduct.activity;

import com.dangdang.buy2.product.comment.OutOfStockRegistrationRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the arrival-notice subscription result, showing a toast for success or failure.
 */
public final class ArriveSubscribeResultCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final ProductArriveNotifyActivity activity;
    final OutOfStockRegistrationRequest request;

    ArriveSubscribeResultCallback(ProductArriveNotifyActivity activity, OutOfStockRegistrationRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the page is no longer alive, the result is dropped without any toast.
        if (!this.activity.isActivityAlive()) {
            return;
        }
        if (this.request.checkResponse()) {
            ToastManager.getInstance(this.activity).show("90天内到货，您会收到提醒");
            // The page closes with its result only after a successful response, following the success toast.
            this.activity.finishWithResult();
        } else {
            ToastManager.getInstance(this.activity).show("抱歉，小助手刚刚走神了，请重试");
        }
    }
}
