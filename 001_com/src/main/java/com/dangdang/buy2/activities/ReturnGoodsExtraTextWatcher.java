/*
 * Copies the street field, trimmed, into the activity's streetCache, but only while streetChanged
 * is set. ReturnGoodsExtraFocusListener sets that flag on focus, right after it clears the field.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Street address text watcher.
 */
public final class ReturnGoodsExtraTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final UpdateReturnGoodsInfoActivity activity;

    ReturnGoodsExtraTextWatcher(UpdateReturnGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5671, new Class[]{Editable.class}, void.class).isSupported) {
            return;
        }
        // While the flag is false, edits leave streetCache with its earlier value.
        if (activity.streetChanged) {
            // Trimming turns input made only of spaces into an empty string.
            activity.streetCache = s.toString().trim();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
