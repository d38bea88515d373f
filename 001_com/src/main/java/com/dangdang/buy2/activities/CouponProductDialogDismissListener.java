/*
 * Click handler that closes a PopupDialog on the coupon product screen. Apart from dismissing the
 * dialog, it only runs the shared patch check and click instrumentation.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponProductDialogDismissListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponProductActivity activity;
    /**
     * The dialog this listener closes, fixed at construction; onClick does not use the activity
     * reference.
     */
    final PopupDialog dialog;

    CouponProductDialogDismissListener(CouponProductActivity activity, PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);
        ChangeQuickRedirect patch = changeQuickRedirect;
        Object[] objects = new Object[1];
        objects[0] = v;

        // A patch that handles the click skips the dismiss, but the NBS exit and Sensors tracking
        // still run on that path.
        if (PatchProxy.proxy(objects, this, patch, false, 4092, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dialog.dismiss();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
