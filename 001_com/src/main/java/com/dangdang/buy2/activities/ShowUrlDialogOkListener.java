/*
 * Positive-button listener for the split-order payment prompt. On confirm it opens the pay center
 * with the uri of the button at the stored position, then reports the dialog click to the
 * analytics tracker. The hot-patched path also reports the click.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderDetailButtonModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ShowUrlDialogOkListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderButtonItemClickListener outer;
    /**
     * This is the adapter position captured when the dialog was built. The uri is looked up only
     * at confirm time, so it reflects the adapter's data at that moment.
     */
    final int position;

    ShowUrlDialogOkListener(OrderButtonItemClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 5545, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        outer.activity.openPayCenter(outer.activity.buttonAdapter.getData().get(this.position).uri);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
