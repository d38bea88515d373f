/*
 * Negative-button handler of the cancel-collect dialog. It only dismisses the dialog, so the
 * collect state is left as it was and no request is sent.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RichBookListSquareAdapter$12 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter adapter;

    RichBookListSquareAdapter$12(RichBookListSquareAdapter paramRichBookListSquareAdapter) {
        adapter = paramRichBookListSquareAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // When the proxy reports the call as supported, the dismiss is skipped and only
        // trackDialog runs. Otherwise trackDialog runs after the dismiss.
        if (PatchProxy.proxy(new Object[]{paramDialogInterface, new Integer(paramInt)}, this, changeQuickRedirect, false, 31719, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
            return;
        }
        paramDialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
    }
}
