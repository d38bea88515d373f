/*
 * Swaps the background drawable of the reply fragment's comment edit text according to the message
 * code it receives, on the thread whose looper backs this handler.
 */
package com.dangdang.buy2.comment.dialog;

import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 处理输入框的背景设置
 */
public final class InputBackgroundHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentDetailReplyFragment fragment;

    InputBackgroundHandler(CommentDetailReplyFragment commentDetailReplyFragment) {
        this.fragment = commentDetailReplyFragment;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        // Robust hot-patch hook: when a patch takes the call, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11006, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // Code 1, sent for multi-line input, picks the multi-line background; code 2 picks the
        // single-line one; any other code leaves the background unchanged.
        switch (msg.what) {
            case 1:
                this.fragment.commentEditText.setBackgroundResource(R.drawable.comment_detail_input_bg);
                break;
            case 2:
                this.fragment.commentEditText.setBackgroundResource(R.drawable.shape_comment_reply_input_bg);
                break;
        }
        super.handleMessage(msg);
    }
}
