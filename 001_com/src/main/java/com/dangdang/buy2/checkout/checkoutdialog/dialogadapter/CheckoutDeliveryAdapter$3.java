/*
 * Callback for a delivery-choice submission: on success it marks the adapter as needing a checkout
 * refresh, then either closes the dialog and reports the result or reloads the delivery options
 * for the order.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import com.dangdang.buy2.checkout.request.ShipmentSubmitRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutDeliveryAdapter$3 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutDeliveryAdapter adapter;
    final ShipmentSubmitRequest saveOperate;
    final boolean needClose;

    CheckoutDeliveryAdapter$3(final CheckoutDeliveryAdapter adapter, ShipmentSubmitRequest shipmentSubmitRequest, boolean flag) {
        this.adapter = adapter;
        saveOperate = shipmentSubmitRequest;
        needClose = flag;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!saveOperate.checkResponse()) {
            return;
        }
        // Set before either branch, so any later close path also asks the presenter to refresh.
        adapter.isNeedRefresh = true;
        if (needClose) {
            if (adapter.mPresenter != null) {
                adapter.closeDialog();
                // Reports with fixed data type 3 and position 0 instead of the adapter's own
                // fields; with a null presenter the dialog stays open.
                adapter.mPresenter.onDialogResult(null, 3, 0, true, 0);
            }
        } else {
            if (saveOperate.checkResponse()) {
                adapter.getDeliveryData(adapter.mOrderId);
            }
        }
    }
}
