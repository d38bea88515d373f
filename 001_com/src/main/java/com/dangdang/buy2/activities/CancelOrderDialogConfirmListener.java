/*
 * Click listener for a button in the cancel-order bottom dialog. It dismisses the dialog, and when
 * its action type is 11 it logs a button-click event that includes the button's label. It does not
 * call checkCancelOrder, while the show and hide listeners do. Each of its two exit paths pairs
 * the NBS enter call with an exit call and then records the click with Sensors Data.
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
public final class CancelOrderDialogConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailNewlyActivity activity;
    final TextView actionLabel;
    final int type;

    CancelOrderDialogConfirmListener(OrderDetailNewlyActivity activity, int type, TextView actionLabel) {
        this.activity = activity;
        this.type = type;
        this.actionLabel = actionLabel;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Even when the redirected body handles the click, the NBS exit and Sensors click tracking
        // still run, so the enter call above is always closed.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5716, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The dialog is dismissed for every type; only the logging below depends on type.
        this.activity.bottomDialog.dismiss();
        if (this.type == 11) {
            // The label is read at click time. For label text X and type 11 the payload is
            // "action=X#type=11#dialog=取消订单弹窗", where the last field names the cancel-order
            // dialog.
            String str = "action=" + this.actionLabel.getText().toString() + "#type=" + this.type
                    + "#dialog=" + "取消订单弹窗";
            OrderDetailNewlyActivity.trackButtonClick(this.activity, this.activity.getPageID(), str);
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
