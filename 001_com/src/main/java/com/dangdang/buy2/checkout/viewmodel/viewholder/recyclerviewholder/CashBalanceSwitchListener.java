/*
 * Reacts to the cash balance switch being toggled. If the model's cash balance main page is
 * enabled, it asks the presenter to load the cash balance. Otherwise the toggle triggers nothing.
 * The new checked state is not passed on, so the presenter works from its own data.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.suke.widget.SwitchButton;

public final class CashBalanceSwitchListener implements SwitchButton.OnCheckedChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutOtherViewHolder holder;

    final CheckoutListModel model;

    final CheckoutContract.Presenter presenter;

    CashBalanceSwitchListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutListModel checkoutListModel, CheckoutContract.Presenter presenter) {
        this.holder = checkoutOtherViewHolder;
        this.model = checkoutListModel;
        this.presenter = presenter;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        // The boolean is boxed as a Byte of 1 or 0 because the patch proxy takes its arguments as
        // an Object array. The enable check runs only when no patch has taken the call.
        if (!PatchProxy.proxy(new Object[]{switchButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9109, new Class[]{SwitchButton.class, Boolean.TYPE}, Void.TYPE).isSupported && this.model.getCashBalance().getMainPage().isEnable()) {
            this.presenter.loadCashBalance();
        }
    }
}
