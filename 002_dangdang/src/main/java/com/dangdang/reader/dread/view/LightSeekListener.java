/*
 * Forwards the comic setting window's brightness callbacks to the owner's lightListener, which
 * must be set before use.
 */
package com.dangdang.reader.dread.view;

import android.widget.SeekBar;

import com.dangdang.reader.dread.config.ReaderConfig;

final class LightSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ComicsSettingWindow owner;

    LightSeekListener(ComicsSettingWindow comicsSettingWindow) {
        owner = comicsSettingWindow;
    }


    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        owner.lightListener.onStopTrackingTouch(seekBar);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Touching the bar switches system light off, both in the toggle's look and in
        // ReaderConfig.
        owner.lightListener.onStartTrackingTouch(seekBar);
        owner.updateSystemLight(false);
        ReaderConfig.getConfig().setSystemLight(false);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        owner.lightListener.onProgressChanged(seekBar, progress, fromUser);

    }
}
