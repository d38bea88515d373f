/*
 * Handles a tap on a coupon popup button by closing the PopupDialog and then, if a callback was
 * supplied, passing it the BackGiveCouponModel with the code 0. The dialog, callback and model are
 * fixed at construction, so each listener serves one dialog and one model.
 */
package com.dangdang.buy2.checkout.widget;

import android.view.View;

import com.dangdang.buy2.checkout.models.BackGiveCouponModel;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackGiveCouponClickListener implements View.OnClickListener {
    final PopupDialog dialog;
    final ResultCallback2 callback;
    final BackGiveCouponModel model;

    BackGiveCouponClickListener(PopupDialog dialog, ResultCallback2 callback, BackGiveCouponModel model) {
        this.dialog = dialog;
        this.callback = callback;
        this.model = model;
    }

    /**
     * Hot-patch hook: while it is null the proxy call below does not take over, and onClick runs
     * its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the dismiss and callback are skipped, but the
        // instrumentation exit and click tracking still run so the enter call above is always
        // paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10652, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Dismiss is requested before the callback runs, and a null callback makes the tap only
        // close the dialog.
        dialog.dismiss();
        if (callback != null) {
            callback.callback(model, 0);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
