/*
 * Click handler that flips the activity's shared expanded flag. Around the flip it folds or
 * unfolds the order information and updates the expand label to match the new state.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvoiceToggleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;

    InvoiceToggleClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch result skips the toggle, but it still closes the NBS click event and
        // records the view click, so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 5710, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // This call gets the state before the flip and setExpandText gets the state after it. For
        // example, if expanded is true, the first call receives true and the second receives
        // false.
        OrderDetailNewlyActivity.setOrderInfoFolded(this.activity, this.activity.expanded);
        // Same effect as expanded = !expanded. The flag lives on the activity, so it persists
        // between clicks, and two clicks in a row return it to its starting value.
        if (this.activity.expanded) {
            this.activity.expanded = false;
        } else {
            this.activity.expanded = true;
        }
        OrderDetailNewlyActivity.setExpandText(this.activity, this.activity.expanded);
        // Exit is called on this path too, matching the enter call at the top of onClick.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
