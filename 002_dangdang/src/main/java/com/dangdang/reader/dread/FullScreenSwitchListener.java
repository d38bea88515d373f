/*
 * Applies the full-screen switch by storing the new value in the config and updating the
 * activity's full-screen display.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.common.SlipPButton;
import com.dangdang.reader.dread.config.ReaderConfig;

final class FullScreenSwitchListener implements SlipPButton.OnChangedListener {
    final MoreReadSettingsActivity activity;
    final ReaderConfig config;

    FullScreenSwitchListener(MoreReadSettingsActivity activity, ReaderConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public final void OnChanged(SlipPButton button, boolean checked) {
        this.config.setFullScreen(checked);
        this.activity.initFullScreenStatus(checked);
    }
}
