/*
 * Saves whether the volume keys turn pages each time the settings switch changes.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.common.SlipPButton;
import com.dangdang.reader.dread.config.ReaderConfig;

final class VolKeyFlipSwitchListener implements SlipPButton.OnChangedListener {
    final MoreReadSettingsActivity activity;
    final ReaderConfig config;

    VolKeyFlipSwitchListener(MoreReadSettingsActivity activity, ReaderConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public final void OnChanged(SlipPButton button, boolean checked) {
        this.config.setVolKeyFlip(checked);
    }
}
