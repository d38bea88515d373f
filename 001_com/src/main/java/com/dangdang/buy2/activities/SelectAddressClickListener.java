/*
 * Click handler for an address row that picks that address. It writes the detail text, the
 * province, city, town and street names with their ids, the address id and the value from
 * DataHelper.getCostomId into a ProvinceStore. It then returns the address to the caller and
 * closes the list.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.util.DataHelper;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SelectAddressClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryActivity.AddressAdapter adapter;
    final Address address;

    SelectAddressClickListener(DeliveryActivity.AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4187, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The store is written before finish, so the chosen region is saved even if the caller
        // ignores the returned result.
        new ProvinceStore(this.adapter.activity.mContext).saveAddress(this.address.detailAddress, this.address.province, this.address.province_id, this.address.city, this.address.city_id, this.address.town, this.address.town_id, this.address.street, this.address.street_id, this.address.id, DataHelper.getCostomId(this.adapter.activity.mContext));
        Intent intent = new Intent();
        intent.putExtra("ADDRESS", this.address);
        // -1 is Activity.RESULT_OK. The Address travels under the "ADDRESS" extra, so the caller
        // must read that key.
        this.adapter.activity.setResult(-1, intent);
        this.adapter.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
