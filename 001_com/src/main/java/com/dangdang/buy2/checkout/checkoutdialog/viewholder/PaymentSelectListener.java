/*
 * Handles a tap on a payment method row as a whole. It tracks the tap with the main payment
 * entity's id name and reports the holder's adapter position to selectListener with false. The
 * sub-item listener passes true instead. A payment with sub items is handled only when enabled,
 * and then currentItemPosition is reset to 0 first. A payment without sub items is handled every
 * time.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutPaymentModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PaymentSelectListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PaymentItemVH itemHolder;
    /**
     * Model for the whole payment row: itemPaymentList decides which branch runs, and isEnable
     * gates only the branch with sub items.
     */
    final CheckoutPaymentModel paymentModel;

    PaymentSelectListener(PaymentItemVH itemHolder, CheckoutPaymentModel paymentModel) {
        this.itemHolder = itemHolder;
        this.paymentModel = paymentModel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10015, new Class[]{View.class}, Void.TYPE).isSupported) {
            // An empty sub item list skips the isEnable check, so a disabled payment without sub
            // items still reaches selectListener.
            if (!ListUtils.isEmpty(paymentModel.itemPaymentList)) {
                // With sub items, only an enabled payment is selected, starting at its first item
                if (paymentModel.isEnable) {
                    paymentModel.currentItemPosition = 0;
                    // Tracking needs mainPaymentEntity but selection does not, so a null entity
                    // only skips the tracking.
                    if (paymentModel.mainPaymentEntity != null) {
                        itemHolder.trackPaymentTypeClick(v.getContext(), paymentModel.mainPaymentEntity.getIdName());
                    }
                    if (itemHolder.selectListener != null) {
                        itemHolder.selectListener.onItemSelected(itemHolder.getAdapterPosition(), false);
                    }
                }
            } else {
                if (paymentModel.mainPaymentEntity != null) {
                    itemHolder.trackPaymentTypeClick(v.getContext(), paymentModel.mainPaymentEntity.getIdName());
                }
                if (itemHolder.selectListener != null) {
                    itemHolder.selectListener.onItemSelected(itemHolder.getAdapterPosition(), false);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
