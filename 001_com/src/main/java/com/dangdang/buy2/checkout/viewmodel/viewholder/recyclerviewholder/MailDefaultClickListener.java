/*
 * Handles a tap on the default address area of the mail holder. It logs a detailed event with
 * empty extra fields, then asks the presenter to select an address with a null mode.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MailDefaultClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutMailViewHolder holder;

    final CheckoutContract.Presenter presenter;

    MailDefaultClickListener(CheckoutMailViewHolder checkoutMailViewHolder, CheckoutContract.Presenter presenter) {
        this.holder = checkoutMailViewHolder;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9091, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Uses the same event ids as the new-create listener, so both taps are logged the same
            // way.
            DebugLog.logEventDetailed(this.holder.context, 2200, 4045, "", "", 0, "");
            // The mode is null here, while the sibling listeners pass edit and new_create. The
            // cast fixes the argument's static type as String.
            this.presenter.selectAddress((String) null);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
