package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Follows the search screen's input: an empty field shows the shortcut view, typed text shows the
 * clear button and asks for suggestions. A suggestion that was just picked puts its text into the
 * field with refreshEnabled off, and that one change asks for nothing.
 */
public final class SearchInputWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchInputWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        if (keyword.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
            activity.showShortcutLayout();
            activity.refreshEnabled = true;
            return;
        }
        activity.clearButton.setVisibility(View.VISIBLE);
        if (!activity.refreshEnabled) {
            activity.refreshEnabled = true;
            return;
        }
        activity.beginSuggest(keyword);
    }
}
