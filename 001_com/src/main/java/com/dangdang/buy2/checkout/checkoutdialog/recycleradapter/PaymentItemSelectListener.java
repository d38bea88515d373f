/*
 * Moves the single checked mark in PaymentAdapter to the item that a view holder reports as
 * selected, and tracks it in selectedPosition.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import com.dangdang.buy2.checkout.checkoutdialog.viewholder.PaymentItemVH;
import com.dangdang.buy2.checkout.models.CheckoutPaymentModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PaymentItemSelectListener implements PaymentItemVH.ItemSelectListener {
    public static ChangeQuickRedirect changeRedirect;
    final PaymentAdapter adapter;

    PaymentItemSelectListener(PaymentAdapter adapter2) {
        this.adapter = adapter2;
    }

    @Override
    public final void onItemSelected(int position, boolean isInitTrigger) {
        // Selecting the current row again does nothing unless isInitTrigger is set, which forces
        // the mark to be applied again. The boolean is passed to the proxy as a Byte of 1 or 0.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), new Byte(isInitTrigger ? (byte) 1 : 0)}, this, changeRedirect, false, 9960, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported && (this.adapter.selectedPosition != position || isInitTrigger)) {
            // -1 means nothing is selected yet, so there is no earlier item to uncheck or redraw.
            // Example: moving from 2 to 5 unchecks and redraws item 2, then checks and redraws
            // item 5.
            if (this.adapter.selectedPosition != -1) {
                ((CheckoutPaymentModel) this.adapter.items.get(this.adapter.selectedPosition)).isChecked = false;
                this.adapter.notifyItemChanged(this.adapter.selectedPosition);
            }
            this.adapter.selectedPosition = position;
            ((CheckoutPaymentModel) this.adapter.items.get(position)).isChecked = true;
            this.adapter.notifyItemChanged(position);
        }
    }
}
