/*
 * Handles a tap on the create-new-address entry of the mail holder. It logs the same detailed
 * event as the default address tap, then asks the presenter to select an address in new_create
 * mode.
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
public final class MailNewCreateClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutMailViewHolder holder;

    final CheckoutContract.Presenter presenter;

    MailNewCreateClickListener(CheckoutMailViewHolder checkoutMailViewHolder, CheckoutContract.Presenter presenter) {
        this.holder = checkoutMailViewHolder;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9090, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The event ids and empty extras match the default address listener, so the log does
            // not tell the two taps apart.
            DebugLog.logEventDetailed(this.holder.context, 2200, 4045, "", "", 0, "");
            // The mode string new_create sets this apart from the default and edit taps, which
            // pass null and edit.
            this.presenter.selectAddress("new_create");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
