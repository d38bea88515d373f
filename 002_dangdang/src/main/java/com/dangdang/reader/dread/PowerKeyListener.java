/*
 * Power key callback that pauses reading with true when the screen is off and ignores presses that
 * leave it on.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.util.PowerKeyManager;

final class PowerKeyListener implements PowerKeyManager.PowerKeyCallback {

    final ReadActivity activity;

    PowerKeyListener(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void onPowerKeyPressed(boolean screenOn) {
        if (!screenOn) {
            activity.pauseReading(true);
        }
    }
}
