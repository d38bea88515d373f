/*
 * Copies the comment editor's text into NewCommentActivity.content after every edit.
 * CommentKeyboardListener reads that field to decide whether the bottom panel comes back. The
 * before-change and on-change hooks do nothing.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final NewCommentActivity activity;

    CommentTextWatcher(NewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if(!PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 5121, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            // toString() stores a snapshot, so content only changes on the next callback, not with
            // later edits to the Editable.
            this.activity.content = editable.toString();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
