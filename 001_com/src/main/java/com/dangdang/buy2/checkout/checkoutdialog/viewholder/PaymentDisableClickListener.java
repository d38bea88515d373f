/*
 * Handles a tap on a payment option that cannot be used. It records a payment-type click through
 * the item holder, then asks the holder's messageCallback to show the payment's disable
 * description. When messageCallback is null the tap is still tracked, but no message is shown.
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
public final class PaymentDisableClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final PaymentItemVH itemHolder;
    /**
     * The payment whose disable description is shown, captured at construction, so it reflects the
     * entity bound when this listener was made.
     */
    final PaymentEntity.ListEntity.PaymentsEntity payment;

    PaymentDisableClickListener(PaymentItemVH itemHolder, Context context, PaymentEntity.ListEntity.PaymentsEntity payment) {
        this.itemHolder = itemHolder;
        this.context = context;
        this.payment = payment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10017, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Tracking runs before the callback check, so every tap is recorded.
            itemHolder.trackPaymentTypeClick(context, "进提示弹窗");
            if (itemHolder.messageCallback != null) {
                itemHolder.messageCallback.showMsg(payment.getDisableDescription());
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
