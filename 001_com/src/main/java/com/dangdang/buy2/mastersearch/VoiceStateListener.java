/*
 * Copies keyboard visibility into the activity's input state: a shown keyboard passes true to
 * updateInputState and a hidden one passes false.
 */
package com.dangdang.buy2.mastersearch;

import com.dangdang.buy2.im.ui.util.KeyboardWatcher;

public final class VoiceStateListener implements KeyboardWatcher.OnKeyboardChangeListener {
    final MasterSearchActivity activity;

    VoiceStateListener(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardChanged(boolean isShowing) {
        if (isShowing) {
            this.activity.updateInputState(true);
        } else {
            this.activity.updateInputState(false);
        }
    }
}
