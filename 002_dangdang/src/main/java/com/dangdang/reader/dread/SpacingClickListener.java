/*
 * Opens the line-spacing screen for a result when the spacing entry is tapped.
 */
package com.dangdang.reader.dread;

import android.content.Intent;
import android.view.View;

import com.dangdang.reader.lib.R;

final class SpacingClickListener implements android.view.View.OnClickListener {
    final MoreReadSettingsActivity activity;

    SpacingClickListener(MoreReadSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if(view.getId() == R.id.read_more_settings_spacing) {
            Intent intent = new Intent(this.activity.getApplicationContext(), ReadSpacingActivity.class);
            // Request code 2 is what the settings screen receives back from ReadSpacingActivity.
            // Taps on other views do nothing.
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
