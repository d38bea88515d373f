/*
 * Sets empty text on the search field, so any TextWatcher attached to it sees the field become
 * empty.
 */
package com.dangdang.buy2.activities;

import android.view.View;

/**
 * Empties the search screen's input field.
 */
public final class SearchInputClearListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchInputClearListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.searchInput.setText("");
    }
}
