/*
 * Keeps the reply screen's send button and character counter in step with the input. After each
 * change, the button is enabled and the counter activated only when the text is non-empty, and the
 * counter shows the current length.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentReplyActivity activity;

    ReplyTextWatcher(BookCommentReplyActivity bookCommentReplyActivity) {
        this.activity = bookCommentReplyActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 3565, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            // For example, deleting the last character gives length 0, which disables send and
            // shows "0".
            if (editable.length() == 0) {
                this.activity.textCharCount.setActivated(false);
                this.activity.btnSend.setEnabled(false);
            } else {
                this.activity.textCharCount.setActivated(true);
                this.activity.btnSend.setEnabled(true);
            }
            this.activity.textCharCount.setText(String.valueOf(editable.length()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
