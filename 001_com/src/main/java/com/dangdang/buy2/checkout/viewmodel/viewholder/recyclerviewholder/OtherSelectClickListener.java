/*
 * Click handler for a selection row in the other-options holder. It asks the presenter to open a
 * float layer with type code 8 at the bound position. Unlike the coupon click, no enable flag is
 * checked first.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OtherSelectClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutOtherViewHolder holder;

    final CheckoutContract.Presenter presenter;

    /**
     * Adapter position fixed when the listener is created and passed through unchanged.
     */
    final int position;

    OtherSelectClickListener(CheckoutOtherViewHolder checkoutOtherViewHolder, CheckoutContract.Presenter presenter, int i) {
        this.holder = checkoutOtherViewHolder;
        this.presenter = presenter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9103, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Arguments are null, layer type 8, the bound position and true.
            this.presenter.showFloatLayer(null, 8, this.position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
