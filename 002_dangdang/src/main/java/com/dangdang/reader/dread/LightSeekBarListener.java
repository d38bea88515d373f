/*
 * Turns user drags on the brightness seek bar into a stored light level. The level is saved to the
 * night or day setting according to the current mode, and then the activity reapplies brightness.
 */
package com.dangdang.reader.dread;

import android.widget.SeekBar;

import com.dangdang.reader.dread.config.ReaderConfig;

final class LightSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final PubReadActivity activity;

    LightSeekBarListener(PubReadActivity act) {
        activity = act;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return;
        // Maps progress to a fraction offset by 0.05: 0 gives 0.05 and 50 gives 0.55.
        float light = progress * 1.0f / 100 + 0.05f;
        ReaderConfig config = ReaderConfig.getConfig();
        if (config.isNightMode()) {
            config.saveNightLight(light);
        } else {
            config.saveLight(light);
        }
        activity.updateBrightness();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
