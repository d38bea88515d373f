/*
 * Only afterTextChanged does any work; the two other callbacks are left empty, so the counter is
 * set once per edit, from the text as it stands after the edit.
 */
package com.dangdang.buy2.im.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the feedback input's current length into the bad-evaluation view's counter after each
 * edit.
 */
public final class FansLayoutListener implements TextWatcher {
    final IMBadEvaluateView owner;

    FansLayoutListener(IMBadEvaluateView owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The counter shows the whole text's length in chars, not the size of the edit: typing
        // "ab" and then deleting one char shows 1.
        this.owner.countView.setText(String.valueOf(editable.length()));
    }
}
