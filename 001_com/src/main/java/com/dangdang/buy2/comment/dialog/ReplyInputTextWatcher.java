/*
 * Watches edits to the reply fragment's comment field. After each change it picks a background
 * code from the field's line count and sends it to the fragment's handler, which swaps the
 * drawable. Only onTextChanged does work; the other two callbacks are empty.
 */
package com.dangdang.buy2.comment.dialog;

import android.os.Message;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论回复框输入监听
 */
public final class ReplyInputTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentDetailReplyFragment fragment;

    ReplyInputTextWatcher(CommentDetailReplyFragment commentDetailReplyFragment) {
        this.fragment = commentDetailReplyFragment;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 11004, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Deferred through the view's message queue, so the line count is read after the edit has
        // been handled rather than inside the text-change callback.
        this.fragment.commentEditText.post(() -> updateInputBackground());
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
    }

    private void updateInputBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Layout layout = this.fragment.commentEditText.getLayout();
        Message message = new Message();
        if (layout != null) {
            // Example: text wrapping onto two lines gives code 1; a single line, or no layout yet
            // because the view has not been laid out, gives code 2.
            message.what = this.fragment.commentEditText.getLineCount() > 1 ? 1 : 2;
        } else {
            message.what = 2;
        }
        this.fragment.handler.sendMessage(message);
    }
}
