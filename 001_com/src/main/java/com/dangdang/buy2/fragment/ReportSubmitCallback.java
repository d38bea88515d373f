/*
 * Handles the result of a ReportComplaintRequest. On a good response with a listener set, it
 * notifies the listener and shows a success toast; otherwise it toasts the request's error
 * message.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ReportComplaintRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReportSubmitCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsReportFragment logisticsReportFragment;
    final ReportComplaintRequest response;

    ReportSubmitCallback(LogisticsReportFragment logisticsReportFragment, ReportComplaintRequest response) {
        this.logisticsReportFragment = logisticsReportFragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12939, new Class[0], Void.TYPE).isSupported)
            return;
        // A good response with a null listener falls into the else branch, so the error-message
        // toast is shown instead of the success one.
        if (response.checkResponse() && logisticsReportFragment.listener != null) {
            logisticsReportFragment.listener.onReportDone();
            ToastManager.with(logisticsReportFragment.getContext()).show("提交成功~");
        } else {
            ToastManager.with(logisticsReportFragment.getContext()).show(response.getErrorMsg());
        }

    }
}
