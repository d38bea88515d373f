/*
 * Click listener for the delivery row of an order that is not auto-send. Each click calls the
 * presenter's onItemAction with the row position captured when MailItemHolder bound the row.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShipmentClickListener implements View.OnClickListener {
    final MailItemHolder holder;
    final CheckoutContract.Presenter callback;
    /**
     * Comes from bindData's integer argument. Every bind creates a new listener, so it matches the
     * latest bind.
     */
    final int position;

    ShipmentClickListener(MailItemHolder holder, CheckoutContract.Presenter callback, int position) {
        this.holder = holder;
        this.callback = callback;
        this.position = position;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9150, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The item argument is null, the action code is 3 and the flag is true for this row;
            // the presenter chooses what to do from these values.
            this.callback.onItemAction(null, 3, this.position, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
