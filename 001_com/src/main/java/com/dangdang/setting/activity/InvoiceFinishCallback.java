/*
 * Handles the reply to the delete-invoice request. Once past the finishing guard, it shows the
 * server's result text as a toast, and it closes InvoiceQualificationActivity only when the
 * response passes its check.
 */
package com.dangdang.setting.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.request.DeleteInvoiceRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 发票资质认证界面 - 删除记录回调
 */
public final class InvoiceFinishCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoiceQualificationActivity activity;
    final DeleteInvoiceRequest response;
    
    InvoiceFinishCallback(InvoiceQualificationActivity activity, DeleteInvoiceRequest request) {
        this.activity = activity;
        this.response = request;
    }
    
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38063, new Class[0], Void.TYPE).isSupported || activity.isFinishing()) {
            return;
        }
        // The toast comes before the check, so a failure message is still shown while the screen
        // stays open.
        ToastManager.showToast(response.getResultInfo());
        if (response.checkResponse()) {
            activity.finish();
        }
    }

}
