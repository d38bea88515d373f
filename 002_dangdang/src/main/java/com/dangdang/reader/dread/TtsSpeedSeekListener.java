/*
 * Applies the TTS speed only when the user releases the seek bar, not while dragging. It then
 * repeats speech and stores the value.
 */
package com.dangdang.reader.dread;

import android.widget.SeekBar;

import com.dangdang.reader.dread.config.ReadConfigProvider;
import com.dangdang.reader.dread.TtsManager;

final class TtsSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {

    final ReadActivity activity;

    TtsSpeedSeekListener(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int speed = seekBar.getProgress();
        // The progress is passed as a string, so 50 becomes "50", both to the speech engine and to
        // the TTS config.
        TtsManager.getDdtts().setParameter("speed", String.valueOf(speed));
        TtsManager.getDdtts().repeatSpeaking();
        ReadConfigProvider.getTTSConfig().setTtsSpeed(String.valueOf(speed));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
