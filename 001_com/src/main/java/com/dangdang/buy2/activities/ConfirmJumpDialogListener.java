/*
 * Positive-button handler for the split-order payment prompt built in
 * OrderDetailButtonClickListener. It looks up the tapped button by its saved adapter position,
 * sends that button's uri to jumpToPayCenter, and then records the dialog click.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderDetailButtonModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmJumpDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect redirect;

    final OrderDetailButtonClickListener parent;
    /**
     * Adapter index captured when the dialog was built. The lookup runs at click time, so the
     * adapter data must still hold an item at this index when the user confirms.
     */
    final int position;

    ConfirmJumpDialogListener(OrderDetailButtonClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, redirect, false, 5699, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        this.parent.activity.jumpToPayCenter(this.parent.activity.buttonAdapter.getData().get(this.position).uri);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
