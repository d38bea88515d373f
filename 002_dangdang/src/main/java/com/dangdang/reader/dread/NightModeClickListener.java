/*
 * Lets the user pick one of four night background colors. The four night views behave as a
 * single-choice group. The chosen color is stored in the config with night mode turned on, and the
 * change is reported through the shared result intent.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;

final class NightModeClickListener implements android.view.View.OnClickListener {
    final MoreReadSettingsActivity activity;

    NightModeClickListener(MoreReadSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        int colorIndex = 0;
        // Tapping the view that is already selected only logs and changes nothing.
        if(view.isSelected()) {
            this.activity.printLog(" same bg ");
        } else {
            this.activity.nightModeView1.setSelected(false);
            this.activity.nightModeView2.setSelected(false);
            this.activity.nightModeView3.setSelected(false);
            this.activity.nightModeView4.setSelected(false);
            view.setSelected(true);
            int id = view.getId();
            // Maps the view id to a color index: mode_2 gives 1, mode_3 gives 2, mode_4 gives 3.
            // mode_1 and any other id keep 0.
            if(id != R.id.deep_night_mode_1) {
                if(id == R.id.deep_night_mode_2) {
                    colorIndex = 1;
                } else if(id == R.id.deep_night_mode_3) {
                    colorIndex = 2;
                } else if(id == R.id.deep_night_mode_4) {
                    colorIndex = 3;
                }
            }

            // The index picks an entry from ReaderConfig.nightBgColors. For example,
            // deep_night_mode_3 reads entry 2.
            int bgColor = ReaderConfig.nightBgColors[colorIndex];
            ReaderConfig config = ReaderConfig.getConfig();
            // Turns night mode on together with the new color, so choosing a color also leaves day
            // mode.
            config.setNightMode(true);
            config.setReaderBgColorNight(bgColor);
            // Result code 5 with a result_update_bg extra of 1.
            this.activity.setResult(5, this.activity.resultIntent.putExtra("result_update_bg", 1));
        }
    }
}
