/*
 * Request callback that, once the ExpressRequest finishes, shows the errorMsg field of its JSON
 * response as a toast.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ExpressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ErrorToastCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;
    final ExpressRequest request;

    ErrorToastCallback(OrderDetailNewlyActivity activity, ExpressRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 5708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The JSON is read from the request captured at construction. A null response shows
        // nothing, and a response without errorMsg makes optString return an empty string for the
        // toast.
        JSONObject response = this.request.getResponse();
        if (response != null) {
            ToastManager.showToast(response.optString("errorMsg", ""));
        }


    }

}
