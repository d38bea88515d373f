/*
 * Closes the activity passed to its constructor whenever a view it is registered on is clicked.
 */
package com.dangdang.verify.activity;

import android.view.View;

public final class BindWXResultClickListener implements View.OnClickListener {
    final BindWXResultActivity activity;

    BindWXResultClickListener(BindWXResultActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
