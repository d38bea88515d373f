/*
 * Handles the edit popup's set-default item. For a selected, non-null address that is not already
 * default, it closes the popup and asks the activity to make that address the default. In every
 * other case it leaves the popup open and only traces the click.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SetDefaultClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity activity;

    SetDefaultClickListener(DeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4181, new Class[]{View.class}, Void.TYPE).isSupported) {
            // -1 means no row was picked; any other value is used directly as an index into
            // activity.addresses.
            if (this.activity.selectedPosition == -1) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Address address = this.activity.addresses.get(this.activity.selectedPosition);
            // A null entry, or an address that is already default, makes no request and leaves the
            // popup open.
            if (address != null && !address.isDefault) {
                this.activity.editPopup.dismiss();
                this.activity.setDefaultAddress(address);
                // This early return repeats the trace exit and click tracking that the shared tail
                // would otherwise run.
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
