/*
 * Confirm button listener of the confirmation dialog. It calls the dialog's listener when one is
 * set and then dismisses the dialog.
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
public final class SureDialogConfirmListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final SureDialogFragment sureDialog;

    SureDialogConfirmListener(SureDialogFragment sureDialog) {
        this.sureDialog = sureDialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10838, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A null listener is allowed; the dialog still closes, so confirming without a listener
        // acts like cancel.
        if (sureDialog.listener != null) {
            // The callback is made before dismiss(), so it runs while the dialog is still
            // attached.
            sureDialog.listener.onSureConfirm();
        }
        sureDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
