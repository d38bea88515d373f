/*
 * Handles the reply to the invoice list request for InvoiceQualificationActivity. On a passing
 * response it gives the invoice list to onInvoiceListLoaded and then hides the error layout. On a
 * failing one it hides the container view and shows the error layout instead.
 */
package com.dangdang.setting.activity;

import com.dangdang.business.praise.TaxInvoiceListRequest;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 发票资质认证界面 - 数据回调
 */
public final class InvoiceDataCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoiceQualificationActivity activity;
    final TaxInvoiceListRequest response;
    
    InvoiceDataCallback(InvoiceQualificationActivity activity, TaxInvoiceListRequest request) {
        this.activity = activity;
        this.response = request;
    }
    
    @Override
    public final void callBack() {
        // Nothing is touched once the activity is finishing, so a late reply does not update the
        // views of a closing screen.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38057, new Class[0], Void.TYPE).isSupported || activity.isFinishing()) {
            return;
        }
        if (response.checkResponse()) {
            InvoiceQualificationActivity.onInvoiceListLoaded(activity, response.getInvoiceList());
            activity.dismissErrorLayout();
        } else {
            ViewUtils.hideView(activity.containerView);
            activity.visibleErrorLayout();
        }
    }
    
}
