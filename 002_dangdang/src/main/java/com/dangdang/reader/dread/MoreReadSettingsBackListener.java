/*
 * Closes the more-settings screen when its back control is tapped.
 */
package com.dangdang.reader.dread;

import android.view.View;

final class MoreReadSettingsBackListener implements android.view.View.OnClickListener {
    final MoreReadSettingsActivity activity;

    MoreReadSettingsBackListener(MoreReadSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
