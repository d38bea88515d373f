/*
 * Handles the reply to the qualification submit request. On success it stores the returned record
 * id in invoiceId, puts the status text into reviewStatusView with an empty icon text, scrolls the
 * container back to the top and switches the form to read-only. The result text is toasted whether
 * or not the check passed.
 */
package com.dangdang.setting.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.request.InvoiceSubmitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 发票资质认证界面 - 资质提交回调
 */
public final class InvoiceInfoCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoiceQualificationActivity activity;
    final InvoiceSubmitRequest response;
    
    InvoiceInfoCallback(InvoiceQualificationActivity activity, InvoiceSubmitRequest request) {
        this.activity = activity;
        this.response = request;
    }
    
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38061, new Class[0], Void.TYPE).isSupported || activity.isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            // invoiceId is set before the read-only switch, so it is in place by the time
            // showReadOnlyState runs.
            activity.invoiceId = response.getRecordId();
            String hintText = response.getStatusInfo();
            activity.reviewStatusView.setIconText("").setContentText(hintText).apply();
            activity.containerView.scrollTo(0, 0);
            InvoiceQualificationActivity.showReadOnlyState(activity);
        }
        ToastManager.showToast(response.getResultInfo());
    }

}
