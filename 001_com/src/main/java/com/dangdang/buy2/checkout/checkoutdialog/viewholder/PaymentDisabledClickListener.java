/*
 * Responds to a tap on a payment method that cannot be chosen. It reports the tap through
 * PaymentItemVH.access$10900 with a fixed label, then asks the holder's msgListener to show the
 * payment's disable description. No selection state is changed on this path.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PaymentEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PaymentDisabledClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PaymentItemVH holder;
    final Context context;
    final PaymentEntity.ListEntity.PaymentsEntity payment;

    /**
     * The payment is captured when the listener is built, so the message shown comes from the
     * payment this row was bound with.
     */
    PaymentDisabledClickListener(PaymentItemVH holder, Context context, PaymentEntity.ListEntity.PaymentsEntity payment) {
        this.holder = holder;
        this.context = context;
        this.payment = payment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8581, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The report runs even when msgListener is null, so the tap is recorded whether or not a
        // message can be shown.
        PaymentItemVH.access$10900(holder, context, "进提示弹窗");
        if (holder.msgListener != null) {
            holder.msgListener.showMsg(payment.getDisableDescription());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
