package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.model.Address.Province;

import java.util.List;

/** A province picked in the region dialog: it is shown, and the city and district picked under another are cleared. */
public final class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final DeliveryAppendActivity activity;
    final List<Province> provinces;

    ProvinceItemClickListener(DeliveryAppendActivity activity, List<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedProvince = provinces.get(position);
        activity.provinceView.setText(activity.selectedProvince.name);
        activity.selectedCity = null;
        activity.cityView.setText("");
        activity.selectedTown = null;
        activity.townView.setText("");
        activity.listDialog.dismiss();
    }
}
