/*
 * Reacts to the golden bell switch being flipped. Unless a hot patch handles the call, it asks the
 * presenter to toggle the golden bell, but only when the model's golden bell main page is enabled.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.suke.widget.SwitchButton;

public final class GoldenBellCheckedListener implements SwitchButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutOtherViewHolder holder;
    final CheckoutListModel model;
    final CheckoutContract.Presenter presenter;

    GoldenBellCheckedListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutListModel checkoutListModel, CheckoutContract.Presenter presenter2) {
        this.holder = checkoutOtherViewHolder;
        this.model = checkoutListModel;
        this.presenter = presenter2;
    }

    @Override // com.suke.widget.SwitchButton.OnCheckedChangeListener
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        // The boolean z is turned into a Byte only to fit PatchProxy's argument array.
        // onGoldenBellToggle is called without it, and short-circuiting means the model is not
        // read when a patch handled the call.
        if (!PatchProxy.proxy(new Object[]{switchButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 10508, new Class[]{SwitchButton.class, Boolean.TYPE}, Void.TYPE).isSupported && this.model.getGoldenBellEntity().getMainPage().isEnable()) {
            this.presenter.onGoldenBellToggle();
        }
    }
}
