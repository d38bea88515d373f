/*
 * Click listener for a button in the cancel-order bottom dialog. It dismisses the dialog, calls
 * checkCancelOrder with false, and when its action type is 11 it logs a button-click event with
 * the button's label. The flow matches CancelOrderDialogShowListener except for the flag passed to
 * checkCancelOrder. NBS enter and exit calls bracket both return paths.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CancelOrderDialogHideListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;
    final TextView actionLabel;
    final int type;

    CancelOrderDialogHideListener(OrderDetailNewlyActivity activity, int type, TextView actionLabel) {
        this.activity = activity;
        this.type = type;
        this.actionLabel = actionLabel;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the redirected path the NBS exit and Sensors click tracking still run, which keeps
        // the enter and exit calls paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5715, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.activity.bottomDialog.dismiss();
        // Passes false here, where CancelOrderDialogShowListener passes true for the same
        // activity.
        OrderDetailNewlyActivity.checkCancelOrder(this.activity, false);
        if (this.type == 11) {
            // The label is read when the click happens. For label text X and type 11 the payload
            // is "action=X#type=11#dialog=取消订单弹窗", tagging the event with the cancel-order dialog.
            String str = "action=" + this.actionLabel.getText().toString() + "#type=" + this.type
                    + "#dialog=" + "取消订单弹窗";
            OrderDetailNewlyActivity.trackButtonClick(this.activity, this.activity.getPageID(), str);
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
