/*
 * Runnable that gives the activity's search field focus and opens the soft keyboard for it, unless
 * the activity is invalid or the field is missing.
 */
package com.dangdang.buy2.mastersearch;

import com.dangdang.core.utils.KeyboardUtils;

public final class FocusRequestTask implements Runnable {
    final MasterSearchActivity activity;

    FocusRequestTask(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.isInvalid() || this.activity.searchEdit == null) {
            return;
        }
        // Focusability is enabled first because requestFocus has no effect on a view that cannot
        // take focus.
        this.activity.searchEdit.setFocusable(true);
        this.activity.searchEdit.setFocusableInTouchMode(true);
        this.activity.searchEdit.requestFocus();
        KeyboardUtils.showKeyboard(this.activity.searchEdit, this.activity.mContext);
    }
}
