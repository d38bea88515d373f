/*
 * Closes the address warning in the mail holder. It clears the consignee's show-warn flag in the
 * model and hides warnAddressLayout, so the dismissed state is held in both the data and the view.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MailWarnDismissClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutMailViewHolder holder;

    final CheckoutListModel model;

    MailWarnDismissClickListener(CheckoutMailViewHolder checkoutMailViewHolder, CheckoutListModel checkoutListModel) {
        this.holder = checkoutMailViewHolder;
        this.model = checkoutListModel;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9092, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The model flag is cleared as well as the view, so a holder later bound from this
            // model can read the warning as dismissed instead of showing it again.
            this.model.getConsignee().setShowWarn(false);
            this.holder.warnAddressLayout.setVisibility(View.GONE);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
