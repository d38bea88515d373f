/*
 * Selects a payment option on tap. It writes the option's index into the holder's paymentModel,
 * reports the choice by the payment's id name through PaymentItemVH.access$10900, and then tells
 * selectListener which row was chosen. The index is the position captured when the listener was
 * built, while the row comes from getAdapterPosition at tap time.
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
public final class PaymentOptionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final int position;
    final Context context;
    final PaymentEntity.ListEntity.PaymentsEntity payment;
    final PaymentItemVH holder;

    PaymentOptionClickListener(PaymentItemVH holder, int position, Context context, PaymentEntity.ListEntity.PaymentsEntity payment) {
        this.holder = holder;
        this.position = position;
        this.context = context;
        this.payment = payment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8580, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Without a paymentModel the tap does nothing, not even the report. The index is stored
        // before selectListener is called, so anything reading the model during that callback sees
        // the new value.
        if (holder.paymentModel != null) {
            holder.paymentModel.currentItemPosition = position;
            PaymentItemVH.access$10900(holder, context, payment.getIdName());
            if (holder.selectListener != null) {
                // getAdapterPosition is the holder's row, which can differ from the option index
                // stored above; true is passed on every tap.
                holder.selectListener.onItemSelected(holder.getAdapterPosition(), true);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
