/*
 * Click handler for a product selection entry in the multi-product holder. It asks the presenter
 * to open a float layer with type code 1 at the position fixed when the listener was built.
 * Nothing in the model is checked first.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MultiProductSelectClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutMultiProductViewHolder holder;

    final CheckoutContract.Presenter presenter;

    /**
     * Adapter position captured at construction and passed to the presenter as is.
     */
    final int position;

    MultiProductSelectClickListener(CheckoutMultiProductViewHolder checkoutMultiProductViewHolder, CheckoutContract.Presenter presenter, int i) {
        this.holder = checkoutMultiProductViewHolder;
        this.presenter = presenter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9100, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Arguments are null, layer type 1, the bound position and true. This is the same call
            // the coupon and other select listeners make with types 7 and 8.
            this.presenter.showFloatLayer(null, 1, this.position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
