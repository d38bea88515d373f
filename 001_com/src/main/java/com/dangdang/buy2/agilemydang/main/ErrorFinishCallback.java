/*
 * Completes a floor update request from the card editing screen. It shows the response's error
 * message as a toast in every outcome, then closes the activity only when the response check
 * passes.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.agilemydang.floor.UpdateFloorRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorFinishCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AgileCardEditingActivity activity;

    final UpdateFloorRequest response;

    ErrorFinishCallback(AgileCardEditingActivity activity, UpdateFloorRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6334, new Class[0], void.class).isSupported) {
            return;
        }
        // If the activity is already finishing, neither the toast nor the finish call is issued.
        if (activity.isFinishing()) {
            return;
        }
        // The message is shown before the check, so on success the user still sees whatever text
        // getErrorMsg returns as the screen closes.
        ToastManager.getInstance(activity.mContext).showText(response.getErrorMsg());
        if (response.checkResponse()) {
            activity.finish();
        }
    }

}
