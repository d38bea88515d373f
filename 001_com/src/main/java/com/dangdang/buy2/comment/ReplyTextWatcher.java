/*
 * Reports whether the reply edit text spans more than one line by sending a message to the
 * activity's handler after each text change. onTextChanged posts the check to the edit text's
 * queue, so the line count is read on a later pass of the UI loop rather than in the middle of the
 * change. The message's what is 1 for more than one line, and 2 for a single line or when there is
 * no layout yet. beforeTextChanged and afterTextChanged do nothing.
 */
package com.dangdang.buy2.comment;

import android.os.Message;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 输入框文本变化监听，按行数通知界面
 */
public final class ReplyTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;

    final CommentReplyDetailActivity activity;

    ReplyTextWatcher(CommentReplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, patchRedirect, false, 10907, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        activity.answerEdit.post(() -> ReplyTextWatcher.this.notifyLineCount());
    }

    private void notifyLineCount() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10908, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Layout layout = activity.answerEdit.getLayout();
        Message msg = Message.obtain();
        // 多行时发 1，否则发 2
        if (layout != null) {
            msg.what = activity.answerEdit.getLineCount() > 1 ? 1 : 2;
        } else {
            // Before the first layout pass there is no layout, and that case is reported the same
            // way as a single line.
            msg.what = 2;
        }
        activity.handler.sendMessage(msg);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
