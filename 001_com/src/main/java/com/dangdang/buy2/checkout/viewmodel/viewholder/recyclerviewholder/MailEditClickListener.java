/*
 * Opens address editing: a tap asks the presenter to select an address in edit mode. Unlike the
 * default and new-create listeners, this one logs no event.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MailEditClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutMailViewHolder holder;

    final CheckoutContract.Presenter presenter;

    MailEditClickListener(CheckoutMailViewHolder checkoutMailViewHolder, CheckoutContract.Presenter presenter) {
        this.holder = checkoutMailViewHolder;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9093, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The literal edit is passed as given; what the presenter does with it is decided
            // there.
            this.presenter.selectAddress("edit");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
