/*
 * Handles the reply to the invoice title modification request. A passing response puts the status
 * text into reviewStatusView with an empty icon text, scrolls the container to the top and
 * switches the form to read-only. Unlike the submit reply, it stores no record id.
 */
package com.dangdang.setting.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.request.ModifyInvoiceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 发票资质认证界面 - 提交抬头回调
 */
public final class InvoiceTitleCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoiceQualificationActivity activity;
    final ModifyInvoiceRequest response;

    InvoiceTitleCallback(InvoiceQualificationActivity activity, ModifyInvoiceRequest request) {
        this.activity = activity;
        this.response = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38062, new Class[0], Void.TYPE).isSupported || activity.isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            String hintText = response.getStatusInfo();
            activity.reviewStatusView.setIconText("").setContentText(hintText).apply();
            activity.containerView.scrollTo(0, 0);
            InvoiceQualificationActivity.showReadOnlyState(activity);
        }
        // The toast is shown after the state change, so it appears for success and failure alike.
        ToastManager.showToast(response.getResultInfo());
    }

}
