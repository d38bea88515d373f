package com.dangdang.buy2.activities;

import android.view.View;

/**
 * Opens or closes the full brand list of the filter panel.
 */
public final class BrandExpandClickListener implements View.OnClickListener {

    final FilterActivity activity;

    BrandExpandClickListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.brandAdapter.toggleExpanded();
    }
}
