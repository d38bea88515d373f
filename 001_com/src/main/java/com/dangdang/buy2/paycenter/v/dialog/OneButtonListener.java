/*
 * Handles the single button of the one-button pay alert: it reports 1 to the callback and then
 * dismisses the dialog. The click is bracketed by NBS and Sensors Data instrumentation calls. Both
 * exits, the early return when a Robust patch handles the click and the normal end, close that
 * bracket the same way.
 */
package com.dangdang.buy2.paycenter.v.dialog;

import android.view.View;

import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OneButtonListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw ResultCallback2; the value sent is an Integer, matching the ResultCallback2<Integer>
     * that showOneButtonAlert accepts.
     */
    final ResultCallback2 callback;
    final PopupDialog dialog;

    OneButtonListener(ResultCallback2 callback, PopupDialog popupDialog) {
        this.callback = callback;
        this.dialog = popupDialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20747, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With a null callback this listener neither reports nor dismisses, so the dialog stays
        // open.
        if (this.callback != null) {
            // Sends 1 with a second argument of 0; the positive two-button listener sends the same
            // pair.
            this.callback.callback(1, 0);
            this.dialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
