/*
 * Takes the tapped row's town from the list the dialog was built with and keeps it as the
 * activity's selectedTown. It then shows the town's name and closes the list dialog.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.model.Address.Town;

import java.util.List;

/** A district picked in the region dialog is shown and kept for the save. */
public final class TownItemClickListener implements AdapterView.OnItemClickListener {
    final DeliveryAppendActivity activity;
    final List<Town> towns;

    TownItemClickListener(DeliveryAppendActivity activity, List<Town> towns) {
        this.activity = activity;
        this.towns = towns;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes towns directly, so the list must be in the same order as the
        // dialog's rows.
        activity.selectedTown = towns.get(position);
        activity.townView.setText(activity.selectedTown.name);
        activity.listDialog.dismiss();
    }
}
