/*
 * Callback for the delivery-options fetch: once a good response arrives, it records the selected
 * ship type and shows the options in the way fragment.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutDeliveryAdapter$2 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutDeliveryAdapter adapter;

    CheckoutDeliveryAdapter$2(CheckoutDeliveryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!adapter.operate.checkResponse()) {
            return;
        }
        adapter.setCurShipType();
        // If the way fragment is already on screen it is refreshed in place; otherwise, on first
        // load or while the time picker is showing, the adapter switches to it.
        if (adapter.deliveryWayFragment != null && adapter.deliveryWayFragment.isVisible()) {
            adapter.deliveryWayFragment.updateData(adapter.operate.deliveryModels, adapter.operate.freightRuleUrl);
        } else {
            adapter.toDeliveryWayFragment();
        }
    }
}
