/*
 * When the refund tip request finishes with a valid response, adds the returned refunds to the
 * adapter's list, refreshes the adapter and shows the refund tip. A failed response changes
 * nothing.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefundListLoadCallback implements com.dangdang.request.ApiRequest2.RequestCallback{
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXRefundListActivity activity;

    RefundListLoadCallback(RXRefundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6268, new Class[0], Void.TYPE).isSupported)
            return;
        if (activity.refundTipRequest.checkResponse()) {
            // New refunds are appended to the adapter's own refundList, and that same list is then
            // handed to replaceAll.
            activity.refundAdapter.refundList.addAll(activity.refundTipRequest.getRefundList());
            activity.refundAdapter.replaceAll(activity.refundAdapter.refundList);
            activity.showRefundTip();
        }
    }
}
