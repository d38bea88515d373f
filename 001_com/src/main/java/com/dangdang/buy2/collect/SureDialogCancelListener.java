/*
 * Cancel button listener of the confirmation dialog. It only dismisses the dialog, so the confirm
 * callback never runs on this path. As in the other click listeners, each return path closes the
 * instrumentation span and reports the click.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SureDialogCancelListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final SureDialogFragment sureDialog;

    SureDialogCancelListener(SureDialogFragment sureDialog) {
        this.sureDialog = sureDialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10837, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Closing here leaves the dialog's listener uncalled, unlike SureDialogConfirmListener.
        sureDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
