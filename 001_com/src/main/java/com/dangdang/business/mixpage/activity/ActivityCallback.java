/*
 * Keyboard listener that keeps the DDMixActivity handed to its package-private constructor in a
 * final field.
 */
package com.dangdang.business.mixpage.activity;

import com.dangdang.business.mixpage.keyboard.KeyboardHelper;

public final class ActivityCallback implements KeyboardHelper.KeyboardListener {
    final DDMixActivity activity;

    ActivityCallback(DDMixActivity activity) {
        this.activity = activity;
    }

}
