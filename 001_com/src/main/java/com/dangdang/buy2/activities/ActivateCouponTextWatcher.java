/*
 * A single watcher drives both clear buttons from the activation screen's two fields.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/** Shows each field's clear button only while that field holds text. */
final class ActivateCouponTextWatcher implements TextWatcher {
    final ActivateCouponActivity activity;

    ActivateCouponTextWatcher(ActivateCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every edit recomputes both buttons from both fields' current text, not only the field that
     * changed, so the same watcher works for either field.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // GONE takes the button out of the layout. For example, deleting the last digit of the
        // number hides delNumButton; typing one character shows it again.
        activity.delNumButton.setVisibility(TextUtils.isEmpty(activity.numberEdit.getText()) ? View.GONE : View.VISIBLE);
        activity.delPwdButton.setVisibility(TextUtils.isEmpty(activity.pwdEdit.getText()) ? View.GONE : View.VISIBLE);
    }
}
