package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.model.Address.City;

import java.util.List;

/**
 * A city picked in the region dialog: it is shown and the district is cleared; the district row shows only when the
 * city has districts.
 */
public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    final DeliveryAppendActivity activity;
    final List<City> cities;

    CityItemClickListener(DeliveryAppendActivity activity, List<City> cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedCity = cities.get(position);
        activity.cityView.setText(activity.selectedCity.name);
        activity.selectedTown = null;
        activity.townView.setText("");
        boolean hasTowns = !activity.addressService.getTowns(Integer.valueOf(activity.selectedCity.id)).isEmpty();
        activity.locationContainer.setVisibility(hasTowns ? View.VISIBLE : View.GONE);
        activity.listDialog.dismiss();
    }
}
