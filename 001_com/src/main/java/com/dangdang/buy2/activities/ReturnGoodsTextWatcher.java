/*
 * Copies the telephone field, trimmed, into the activity's fixTelNumber, but only while telChanged
 * is set. ReturnGoodsFocusListener sets that flag on focus, after it empties the field and
 * fixTelNumber.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Telephone number text watcher.
 */
public final class ReturnGoodsTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final UpdateReturnGoodsInfoActivity activity;

    ReturnGoodsTextWatcher(UpdateReturnGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5669, new Class[]{Editable.class}, void.class).isSupported) {
            return;
        }
        // While the flag is false, edits leave fixTelNumber with its earlier value.
        if (activity.telChanged) {
            // Trimming turns input made only of spaces into an empty string.
            activity.fixTelNumber = s.toString().trim();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
