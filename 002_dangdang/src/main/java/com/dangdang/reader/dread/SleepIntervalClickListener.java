/*
 * Makes the four screen-sleep buttons act as a single-choice group and saves the matching light
 * interval. Every button is reset to unselected with the normal color. The tapped one is then
 * selected and colored, and its id is mapped to a duration.
 */
package com.dangdang.reader.dread;

import android.view.View;
import android.widget.Button;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;

final class SleepIntervalClickListener implements android.view.View.OnClickListener {
    final MoreReadSettingsActivity activity;

    SleepIntervalClickListener(MoreReadSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.sleepButton1.setSelected(false);
        this.activity.sleepButton2.setSelected(false);
        this.activity.sleepButton3.setSelected(false);
        this.activity.sleepButton4.setSelected(false);
        this.activity.sleepButton1.setTextColor(this.activity.normalTextColor);
        this.activity.sleepButton2.setTextColor(this.activity.normalTextColor);
        this.activity.sleepButton3.setTextColor(this.activity.normalTextColor);
        this.activity.sleepButton4.setTextColor(this.activity.normalTextColor);
        // Selection is set only after all four are cleared, so the tapped button is the only one
        // marked.
        view.setSelected(true);
        ((Button)view).setTextColor(this.activity.selectedTextColor);
        int id = view.getId();
        // screen-on interval in milliseconds, -1 keeps the screen on
        int interval;
        if(id == R.id.read_more_settings_sleep_btn1) {
            // 120000 ms is 2 minutes, 300000 is 5 minutes and 600000 is 10 minutes.
            interval = 120000;
        } else if(id == R.id.read_more_settings_sleep_btn2) {
            interval = 300000;
        } else if(id == R.id.read_more_settings_sleep_btn3) {
            interval = 600000;
        } else if(id == R.id.read_more_settings_sleep_btn4) {
            interval = -1;
        } else {
            // An unrecognized id falls back to the 2-minute interval.
            interval = 120000;
        }

        ReaderConfig.getConfig().setLightInterval(interval);
    }
}
