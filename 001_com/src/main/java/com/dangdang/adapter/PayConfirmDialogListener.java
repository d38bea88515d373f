/*
 * Handles the "是" (yes) button of the linked-order dialog shown by SplitOrderPayClickListener. It
 * starts the pay center for the owner's splitOrderInfo with the owner's adapter and tag. It pays
 * the split order itself, whereas ConfirmPayDialogListener pays the first OrderInfo of a whole
 * OrderType.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class PayConfirmDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final SplitOrderPayClickListener owner;

    PayConfirmDialogListener(SplitOrderPayClickListener splitorderpayclicklistener) {
        owner = splitorderpayclicklistener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialoginterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialoginterface, i}, this, redirect, false, 858, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
            return;
        }
        // The values are read from the owner when the button is clicked. The owner's fields are
        // final, so they match the order that raised the dialog.
        OrderListAdapter2.startPayCenter(owner.adapter, owner.splitOrderInfo, owner.tag);
        SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
    }
}
