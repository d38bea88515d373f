/*
 * Click handler bound to one row of the delivery address list. It records that row's index as the
 * activity's selectedPosition and opens the edit popup, whose buttons then act on that selection.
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
public final class AddressItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity.AddressAdapter adapter;
    final int position;

    AddressItemClickListener(DeliveryActivity.AddressAdapter addressAdapter, int i) {
        this.adapter = addressAdapter;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4186, new Class[]{View.class}, Void.TYPE).isSupported) {
            // selectedPosition must be set before showEditPopup, because the popup's confirm,
            // delete and set-default handlers read it. They treat -1 as nothing selected.
            this.adapter.activity.selectedPosition = this.position;
            this.adapter.activity.showEditPopup();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
