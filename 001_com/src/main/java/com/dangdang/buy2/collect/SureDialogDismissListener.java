/*
 * Another dismiss-only listener for the confirmation dialog, matching SureDialogCancelListener.
 * Closing the dialog this way skips the confirm callback.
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
public final class SureDialogDismissListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final SureDialogFragment sureDialog;

    SureDialogDismissListener(SureDialogFragment sureDialog) {
        this.sureDialog = sureDialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The enter call here is paired with the exit on both return paths, whether the hook
        // handles the click or the dialog is dismissed.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10836, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        sureDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
