/*
 * Click handler for a row's quarter-change action. It logs event 7223 under the activity's page
 * id. It then copies the address's modifyQuarterId and modifyQuarterName into street_id and
 * street, and passes the address with its row holder to modifyQuarter.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class QuarterSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity.AddressAdapter adapter;
    final Address address;
    /**
     * The row holder is handed to modifyQuarter together with the address.
     */
    final DeliveryActivity.AddressAdapter.AddressViewHolder viewHolder;

    QuarterSelectClickListener(DeliveryActivity.AddressAdapter addressAdapter, Address address, DeliveryActivity.AddressAdapter.AddressViewHolder viewHolder) {
        this.adapter = addressAdapter;
        this.address = address;
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4185, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The event is logged before the address changes, so it is recorded whatever
            // modifyQuarter later does.
            AppLogger.logEvent(this.adapter.activity.mContext, this.adapter.activity.getPageID(), 7223);
            // The modify quarter id and name replace street_id and street before modifyQuarter
            // runs, so it sees the new street. The old street values are lost.
            this.address.street_id = this.address.modifyQuarterId;
            this.address.street = this.address.modifyQuarterName;
            // A second click copies the same values again, so street still ends up as the modify
            // quarter name.
            this.adapter.activity.modifyQuarter(this.address, this.viewHolder);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
