/*
 * Limits the publish text to 140 characters and shows how many remain. onTextChanged keeps the
 * current text, and afterTextChanged, which Android calls after it, uses that text to decide
 * whether to remove the character before the caret.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishTextLimitWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;
    final PublishActivity activity;

    PublishTextLimitWatcher(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        if (PatchProxy.proxy(new Object[]{paramEditable}, this, patchRedirect, false, 6053, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The count is the remaining characters: 135 typed shows 5. It is set before any trimming
        // below.
        int i = 140 - paramEditable.length();
        this.activity.countTv.setText(activity.getString(R.string.iwant_publish_limit, new Object[]{String.valueOf(i)}));
        this.selectionStart = this.activity.contentEdit.getSelectionStart();
        this.selectionEnd = this.activity.contentEdit.getSelectionEnd();
        // lastText is set only in onTextChanged, so this relies on that call coming first for each
        // edit.
        if (this.lastText.length() > 140) {
            // Deletes from one before the selection start to the selection end. This removes the
            // last typed character, or the character before a selection along with the selection.
            paramEditable.delete(this.selectionStart - 1, this.selectionEnd);
            int j = this.selectionEnd;
            this.activity.contentEdit.setText(paramEditable);
            this.activity.contentEdit.setSelection(j);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        this.lastText = paramCharSequence;
    }
}
