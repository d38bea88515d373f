package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.adapter.FilterAdapter;

/**
 * Opens or closes the full value list of one attribute in the filter panel.
 */
public final class AttrExpandClickListener implements View.OnClickListener {

    final FilterActivity activity;
    final FilterAdapter adapter;

    AttrExpandClickListener(FilterActivity filterActivity, FilterAdapter attAdapter) {
        this.activity = filterActivity;
        this.adapter = attAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.toggleExpanded();
    }
}
