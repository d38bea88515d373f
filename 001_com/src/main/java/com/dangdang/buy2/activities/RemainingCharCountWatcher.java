/*
 * Keeps the share page's counter showing how many characters remain out of maxLength, updating it
 * after every edit.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RemainingCharCountWatcher implements TextWatcher {
    final SharePageActivity activity;
    /**
     * Total allowance; the counter shows this minus the trimmed text length.
     */
    final int maxLength;

    RemainingCharCountWatcher(SharePageActivity activity, int maxLength) {
        this.activity = activity;
        this.maxLength = maxLength;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void afterTextChanged(Editable edit) {
        if (PatchProxy.proxy(new Object[]{edit}, this, changeQuickRedirect, false, 5451, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        String rawText = edit.toString();
        // Leading and trailing whitespace do not count: with maxLength 140, the text "  hi " trims
        // to "hi" and the counter shows 138.
        String text = rawText.trim();
        if (text.length() > 0) {
            int length = this.maxLength - text.length();
            this.activity.countView.setText(String.valueOf(length));
            return;
        }
        // Empty or whitespace-only text shows the full allowance, for example 140.
        this.activity.countView.setText(String.valueOf(this.maxLength));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
