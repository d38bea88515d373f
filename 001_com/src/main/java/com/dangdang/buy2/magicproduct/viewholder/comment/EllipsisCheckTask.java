/*
 * Checks whether CommentLongContentVH's contentText is shown truncated and reports to the host's
 * handler with message what 1 (truncated) or 2 (not). A null Layout, as before the TextView has
 * been laid out, counts as not truncated, so running too early reports 2.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.os.Message;
import android.text.Layout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 计算长文本是否有省略号
 *
 */
public final class EllipsisCheckTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CommentLongContentVH host;

    EllipsisCheckTask(CommentLongContentVH host) {
        this.host = host;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19494, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        Layout layout = host.contentText.getLayout();
        Message message = new Message();
        if (layout != null) {
            int lines = layout.getLineCount();
            // Only the last line's ellipsis count is read; e.g. 5 lines with no ellipsis still
            // report 1 through the more-than-3-lines test.
            if (layout.getEllipsisCount(lines - 1) > 0) {
                // 有省略号
                message.what = 1;
            } else {
                if (host.contentText.getLineCount() > 3) {
                    // 有省略号
                    message.what = 1;
                } else {
                    // 没有省略号
                    message.what = 2;
                }
            }
        } else {
            // 没有省略号
            message.what = 2;
        }
        host.handler.sendMessage(message);
    }

}
