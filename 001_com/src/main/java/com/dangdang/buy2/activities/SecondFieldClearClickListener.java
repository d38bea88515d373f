/*
 * Click handler that shows the tip popup for the phone field, with pendingTips, when that field
 * has focus and is empty.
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
public final class SecondFieldClearClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    SecondFieldClearClickListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch result skips the check, but still pairs the NBS exit with the enter call and
        // records the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4227, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Here the popup gets true, whereas SecondFieldFocusListener and FieldClearTextWatcher
        // pass false for the same field. Nothing happens if another field has focus or the phone
        // field holds text.
        if (this.activity.phoneEdit.isFocused())
            if (this.activity.phoneEdit.getText().length() == 0)
                this.activity.showAddressTipPopup(this.activity.phoneEdit, true, this.activity.pendingTips);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
