/*
 * Selects one sub item of a payment method. It stores this listener's position as the model's
 * currentItemPosition and tracks the tap with the payment's id name. It then tells the holder's
 * selectListener that the holder's adapter row was selected, passing true. Nothing at all happens
 * when the holder has no paymentModel.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PaymentEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PaymentItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final PaymentItemVH itemHolder;
    final PaymentEntity.ListEntity.PaymentsEntity payment;
    /**
     * Index of the sub item within the payment, fixed when the listener is created; this differs
     * from the holder's adapter position, which is what selectListener receives.
     */
    final int position;

    PaymentItemClickListener(PaymentItemVH itemHolder, int position, Context context, PaymentEntity.ListEntity.PaymentsEntity payment) {
        this.itemHolder = itemHolder;
        this.position = position;
        this.context = context;
        this.payment = payment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // paymentModel is checked at click time, so a holder whose model is cleared after binding
        // ignores taps.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10016, new Class[]{View.class}, Void.TYPE).isSupported && itemHolder.paymentModel != null) {
            itemHolder.paymentModel.currentItemPosition = this.position;
            itemHolder.trackPaymentTypeClick(context, payment.getIdName());
            if (itemHolder.selectListener != null) {
                itemHolder.selectListener.onItemSelected(itemHolder.getAdapterPosition(), true);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
