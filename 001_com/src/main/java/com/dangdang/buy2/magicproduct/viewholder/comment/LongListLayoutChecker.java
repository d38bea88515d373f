/*
 * Runnable that inspects the laid-out contentText of a CommentLongListVH and reports, through the
 * view holder's handler, whether the text overflows, without changing any view itself.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.os.Message;
import android.text.Layout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongListLayoutChecker implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CommentLongListVH viewHolder;

    LongListLayoutChecker(CommentLongListVH commentLongListVH) {
        this.viewHolder = commentLongListVH;
    }

    // Sends 1 when the content is ellipsized or longer than 3 lines, otherwise 2
    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19509, new Class[0], Void.TYPE).isSupported) {
            // getLayout returns null until the TextView has been laid out, so a run before layout
            // always sends 2.
            Layout layout = this.viewHolder.contentText.getLayout();
            Message msg = new Message();
            if (layout != null) {
                // Only the last laid-out line is checked; a positive ellipsis count there means
                // the text was cut off.
                if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                    msg.what = 1;
                } else if (this.viewHolder.contentText.getLineCount() > 3) {
                    msg.what = 1;
                } else {
                    msg.what = 2;
                }
            } else {
                msg.what = 2;
            }
            // sendMessage queues the result on the handler's Looper, so views change there even if
            // run executes elsewhere.
            this.viewHolder.handler.sendMessage(msg);
        }
    }
}
