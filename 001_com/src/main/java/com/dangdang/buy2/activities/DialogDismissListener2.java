/*
 * Dialog button listener for the order list. Whichever button index i arrives, it only dismisses
 * the dialog and reports the dialog click to Sensors.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogDismissListener2
        implements DialogInterface.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    DialogDismissListener2(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i)
    {

        // When the Robust redirect handles the call the dialog is not dismissed here, but the
        // Sensors dialog track still runs, as it does on the normal path.
        if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, patchRedirect, false, 5816, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {

            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
