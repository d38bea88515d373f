/*
 * Reacts to the cash balance switch being flipped. Unless a hot patch takes the call, it tells the
 * presenter to toggle cash balance, provided the model's cash balance main page is enabled.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.suke.widget.SwitchButton;

public final class CashBalanceCheckedListener implements SwitchButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOtherViewHolder holder;
    final CheckoutListModel model;
    final CheckoutContract.Presenter presenter;

    CashBalanceCheckedListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutListModel checkoutListModel, CheckoutContract.Presenter presenter2) {
        this.holder = checkoutOtherViewHolder;
        this.model = checkoutListModel;
        this.presenter = presenter2;
    }

    @Override // com.suke.widget.SwitchButton.OnCheckedChangeListener
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        // The checked state z is boxed as a Byte (1 or 0) only for the PatchProxy call, and
        // onCashBalanceToggle receives no state. Because && short-circuits, the model is read only
        // when no patch handled the call.
        if (!PatchProxy.proxy(new Object[]{switchButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 10506, new Class[]{SwitchButton.class, Boolean.TYPE}, Void.TYPE).isSupported && this.model.getCashBalance().getMainPage().isEnable()) {
            this.presenter.onCashBalanceToggle();
        }
    }
}
