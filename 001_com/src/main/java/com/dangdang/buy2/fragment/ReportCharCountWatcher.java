/*
 * Shows a live character count for the report input field. The count turns one colour while text
 * is present and #A5A5A5 when the field is empty. Only onTextChanged does any work.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReportCharCountWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    final LogisticsReportFragment fragment;

    ReportCharCountWatcher(LogisticsReportFragment owner) {
        this.fragment = owner;
    }

    /**
     * The count depends only on the text after a change, so there is nothing to do here.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, quickRedirect, false, 10985, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The length is read from the fragment's input field, not from s, so it always counts
            // the whole current text.
            int length = this.fragment.inputEdit.getText().toString().length();
            // Any text, even one character, selects the colour int -16777216; an empty field
            // selects the parsed #A5A5A5.
            if (length > 0) {
                this.fragment.countText.setTextColor(-16777216);
            } else {
                this.fragment.countText.setTextColor(Color.parseColor("#A5A5A5"));
            }
            // For example, typing "abc" shows "3", and clearing the field shows "0".
            this.fragment.countText.setText(String.valueOf(length));
        }
    }

    /**
     * Count and colour are already updated in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }
}
