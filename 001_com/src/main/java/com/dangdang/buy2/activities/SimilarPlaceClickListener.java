/*
 * Applies a tapped similar-place suggestion on DeliveryAddActivity. It writes the suggestion's
 * address and name into the detail address field, closes the suggestion list, restores the save
 * button and content margin, then copies the province, city, town and street ids and names into
 * the activity's address and refreshes the address views. It reaches the activity through the
 * adapter that created it.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.SimilarAddress;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SimilarPlaceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity.SimilarPlaceAdapter adapter;
    final SimilarAddress address;

    SimilarPlaceClickListener(DeliveryAddActivity.SimilarPlaceAdapter adapter, SimilarAddress address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 4257, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Address and name are joined with one space; for example address "No. 5 Main Road" and
        // name "Library" give "No. 5 Main Road Library".
        this.adapter.activity.detailAddressEdit.setText(this.address.address + " " + this.address.name);
        ViewUtils.setVisibility(this.adapter.activity.similarPlaceContainer, View.GONE);
        ViewUtils.setVisibility(this.adapter.activity.saveButton, View.VISIBLE);
        this.adapter.activity.resetContentMargin();
        // The activity's existing address object is changed in place, so it must not be null when
        // a suggestion is clicked; fields other than these eight keep their values.
        this.adapter.activity.address.province_id = this.address.provinceId;
        this.adapter.activity.address.province = this.address.provinceName;
        this.adapter.activity.address.city_id = this.address.cityId;
        this.adapter.activity.address.city = this.address.cityName;
        this.adapter.activity.address.town_id = this.address.townId;
        this.adapter.activity.address.town = this.address.townName;
        this.adapter.activity.address.street_id = this.address.streetId;
        this.adapter.activity.address.street = this.address.streetName;
        // Called only after all eight fields are set, so updateAddressViews receives the complete
        // address.
        this.adapter.activity.updateAddressViews(this.adapter.activity.address);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
