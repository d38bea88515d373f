/*
 * Closes its dialog on click and reports nothing. showOneButtonDialogWithStyle uses it for a
 * button that carries no callback.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Must be non-null when clicked, because dismiss() is called without a check.
     */
    final PopupDialog dialog;

    DismissClickListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10647, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Exit and tracking still run when the patch takes over, so each enter has a matching
            // exit.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
