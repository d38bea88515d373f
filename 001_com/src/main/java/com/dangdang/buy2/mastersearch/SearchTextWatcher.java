/*
 * Reacts to each edit of the search field by cancelling pending handler work. Empty text resets
 * the voice, input and page-id state; other text schedules a debounced search.
 */
package com.dangdang.buy2.mastersearch;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    final MasterSearchActivity activity;

    SearchTextWatcher(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!this.activity.isInvalid()) {
            // Clearing every queued callback is what debounces: a change within 100 ms cancels the
            // earlier search, so only the final text is searched.
            this.activity.handler.removeCallbacksAndMessages(null);
            if (TextUtils.isEmpty(editable.toString())) {
                this.activity.setVoiceEnabled(false);
                this.activity.updateInputState(true);
                this.activity.setCurrentId("type=new");
                return;
            }
            this.activity.updateInputState(true);
            this.activity.handler.postDelayed(this.activity.delayedTask, 100);
            // The page id records the typed text; for example, "ab" gives type=new#user_key=ab.
            this.activity.setCurrentId("type=new#user_key=" + editable.toString());
        }
    }
}
