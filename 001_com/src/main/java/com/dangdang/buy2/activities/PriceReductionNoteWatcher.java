/*
 * Tracks the note field of the price-drop form. After each edit it switches the field to bold and
 * copies the full text into the activity's noteText, so the activity holds the latest note without
 * reading the view.
 */
package com.dangdang.buy2.activities;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceReductionNoteWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final PriceReductionNotificationActivity activity;

    PriceReductionNoteWatcher(PriceReductionNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable paramEditable) {
        if (PatchProxy.proxy(new Object[]{paramEditable}, this, patchRedirect, false, 6001, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Style 1 is Typeface.BOLD, and it is set again on every edit.
        this.activity.noteEdit.setTypeface(Typeface.defaultFromStyle(1));
        this.activity.noteText = paramEditable.toString();
    }

    @Override
    public final void beforeTextChanged(final CharSequence paramCharSequence, final int paramInt1, final int paramInt2, final int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, final int paramInt1, final int paramInt2, final int paramInt3) {
    }
}
