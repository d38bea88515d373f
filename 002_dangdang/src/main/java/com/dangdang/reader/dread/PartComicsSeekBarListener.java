/*
 * Shows the comics seek bar's position as a "current/max" label while it moves.
 */
package com.dangdang.reader.dread;

import android.widget.SeekBar;

final class PartComicsSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final PartComicsReadActivity activity;

    PartComicsSeekBarListener(PartComicsReadActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Position 0 is shown as 1, so with a max of 20 the label reads "1/20" rather than "0/20".
        if(progress == 0) {
            ++progress;
        }
        int max = seekBar.getMax();
        this.activity.numTipView.setText(progress + "/" + max);
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getProgress();
    }
}
