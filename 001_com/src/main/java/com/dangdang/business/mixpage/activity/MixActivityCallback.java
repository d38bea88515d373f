/*
 * Keyboard state listener that DDMixActivity registers on its KeyboardHelper, holding a reference
 * back to the activity.
 */
package com.dangdang.business.mixpage.activity;

import com.dangdang.business.mixpage.keyboard.KeyboardHelper.KeyboardListener;

public final class MixActivityCallback implements KeyboardListener {
    final DDMixActivity activity;

    MixActivityCallback(DDMixActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onStateChanged(boolean success, int code) {
    }
}
