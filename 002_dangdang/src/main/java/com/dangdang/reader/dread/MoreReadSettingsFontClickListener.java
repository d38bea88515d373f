/*
 * Opens the font chooser, expecting a result back in the settings screen.
 */
package com.dangdang.reader.dread;

import android.content.Intent;
import android.view.View;

final class MoreReadSettingsFontClickListener implements android.view.View.OnClickListener {
    final MoreReadSettingsActivity activity;

    MoreReadSettingsFontClickListener(MoreReadSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, FontsActivity.class);
        // Request code 1 is the code the settings screen receives back from FontsActivity.
        this.activity.startActivityForResult(intent, 1);
    }
}
