/*
 * Confirm button of DeliveryActivity's popup. When a row has been selected, it closes the popup,
 * asks the activity to refresh its default address, and logs the click as an analytics event.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DialogConfirmClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryActivity activity;

    DialogConfirmClickListener2(DeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3092, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A selectedPosition of -1 means no row was picked, so the click is ignored and the popup
        // stays open.
        if (this.activity.selectedPosition == -1) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.popupWindow.dismiss();
        this.activity.refreshDefaultAddress();
        // The event is logged only after the popup is closed and the refresh has been requested.
        DebugLog.logEventDetailed(this.activity.mContext, 1031, 4046, "", "", 0, "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
