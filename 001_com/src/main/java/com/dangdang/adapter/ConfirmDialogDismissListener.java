/*
 * Handles the negative button of the confirm-receipt dialog: it closes the dialog held in
 * OrderAdapter.dialog and sends no request.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmDialogDismissListener implements android.content.DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderAdapter adapter;
    
    ConfirmDialogDismissListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if(PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 708, new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Closes whichever dialog showOrderDialog last stored in the adapter's field, rather than
        // the DialogInterface passed in. GradeDialogDismissListener closes the same field.
        adapter.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
