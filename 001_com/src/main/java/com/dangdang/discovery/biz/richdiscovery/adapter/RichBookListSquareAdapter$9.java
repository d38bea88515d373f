/*
 * Negative-button handler of the delete confirmation dialog. It dismisses the dialog and sends no
 * request, so the book list is kept.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RichBookListSquareAdapter$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;

    RichBookListSquareAdapter$9(RichBookListSquareAdapter paramRichBookListSquareAdapter) {
        adapter = paramRichBookListSquareAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Both paths end with trackDialog, so each press is tracked once whether or not the proxy
        // takes the call.
        if (PatchProxy.proxy(new Object[]{paramDialogInterface, new Integer(paramInt)}, this, changeQuickRedirect, false, 31730, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
            return;
        }
        paramDialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
    }
}
