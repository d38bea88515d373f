/*
 * Handles the answer from the two-button dialog that onBackPressed shows for flagged orders. On
 * answer 1 it shows a toast, sends a CancelCouponRequest and closes the view;
 * CancelOrderResponseCallback closes it again when the request returns.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import androidx.annotation.Nullable;

import com.dangdang.request.CancelCouponRequest;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class CancelOrderCallback implements ResultCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayCenterPresenter presenter;

    CancelOrderCallback(PayCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void callback(@Nullable Object t, int resultCode) {
        if (PatchProxy.proxy(new Object[]{(Integer) t, resultCode}, this, changeQuickRedirect, false, 17291, new Class[]{Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Integer proxyCode = (Integer) t;
        // The choice arrives in t, not in resultCode, and any value other than 1 leaves the screen
        // open.
        if (proxyCode == 1) {
            presenter.view.showToast("取消订单成功");
            // get(0) needs payParams to hold at least one entry, and only that entry's order id is
            // sent.
            CancelCouponRequest request = new CancelCouponRequest(presenter.context, presenter.payParams.getEntries().get(0).getOrderId());
            request.setShowToast(true);
            request.asyncRequest(new CancelOrderResponseCallback(this));
            presenter.view.closeView();
        }
    }
}
