/*
 * Handles the positive button of the confirm-receipt dialog that OrderAdapter.showOrderDialog
 * builds for type 1. A click starts confirmation of the captured order through
 * OrderAdapter.confirmReceipt, passing along the row view so the later callback can hide it.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmDialogClickListener implements android.content.DialogInterface.OnClickListener {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderAdapter adapter;
    final View view;
    final String orderId;
    
    ConfirmDialogClickListener(OrderAdapter orderAdapter, View view, String orderId) {
        adapter = orderAdapter;
        this.view = view;
        this.orderId = orderId;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // A supported PatchProxy result replaces the confirmation. The dialog click is tracked on
        // both paths.
        if(PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 707, new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        OrderAdapter.confirmReceipt(adapter, view, orderId);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
