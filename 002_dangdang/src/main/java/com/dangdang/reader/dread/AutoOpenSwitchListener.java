/*
 * Saves the auto-open switch state whenever the settings slider changes. The new state is mirrored
 * onto the stored switch button and written through ReaderConfig.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.common.SlipPButton;
import com.dangdang.reader.dread.config.ReaderConfig;

final class AutoOpenSwitchListener implements SlipPButton.OnChangedListener {
    final MoreReadSettingsActivity activity;
    final SlipPButton switchButton;

    AutoOpenSwitchListener(MoreReadSettingsActivity activity, SlipPButton switchButton) {
        this.activity = activity;
        this.switchButton = switchButton;
    }

    public final void OnChanged(SlipPButton button, boolean checked) {
        // Mirrors the reported state onto the held button so it matches the value about to be
        // saved.
        this.switchButton.setChecked(checked);
        ReaderConfig.saveAutoOpenSwitch(checked, this.activity);
    }
}
