package com.dangdang.buy2.activities;

import android.view.View;

/**
 * Opens voice search from the search screen's voice button.
 */
public final class VoiceClickListener implements View.OnClickListener {
    final SearchActivity activity;

    VoiceClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideKeyboard();
        activity.startVoiceSearch();
    }
}
