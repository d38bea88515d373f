/*
 * Inspects the laid-out comment text and posts a message to the holder's handler. It sends what =
 * 1 when the text is cut off or runs past three lines, and what = 2 when it fits or has no layout
 * yet.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.os.Message;
import android.text.Layout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Checks if the paragraph is ellipsized.
 */
public final class CommentEllipsizeTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailCommentVH holder;

    CommentEllipsizeTask(RichDetailCommentVH holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getLayout returns null until the TextView has been laid out. That case falls to what =
        // 2.
        Layout layout = holder.timeText.getLayout();
        Message message = new Message();
        if (layout != null) {
            // Only the last laid-out line is checked for an ellipsis; with three lines that is
            // index 2.
            if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) { // Truncated.
                message.what = 1;
            } else if (holder.timeText.getLineCount() > 3) { // Too many lines.
                message.what = 1;
            } else {
                message.what = 2;
            }
        } else {
            message.what = 2;
        }
        // A new Message is sent each run, so the handler decides what to do with the result.
        holder.handler.sendMessage(message);
    }
}
