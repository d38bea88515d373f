package com.dangdang.buy2.activities;

import android.view.View;

/** The title's back button: hands the chosen products back, as the back key does. */
public final class TogetherClickListener implements View.OnClickListener {
    final ActivityProductTogether activity;

    TogetherClickListener(ActivityProductTogether activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finishWithSelection();
    }
}
