/*
 * Error callback for LogisticsQueryFragmentB that shows the errorMsg from the response JSON as a
 * quick toast.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ErrorResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class FragmentBErrorCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragmentB fragment;
    final ErrorResponse response;

    FragmentBErrorCallback(LogisticsQueryFragmentB logisticsQueryFragmentB, ErrorResponse errorResponse) {
        this.fragment = logisticsQueryFragmentB;
        this.response = errorResponse;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10959, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null JSON shows nothing. When the JSON lacks errorMsg, optString falls back to an
        // empty string, which is still passed to showQuick.
        JSONObject response = this.response.getResponse();
        if (response != null) {
            ToastManager.showQuick(response.optString("errorMsg", ""));
        }
    }
}
