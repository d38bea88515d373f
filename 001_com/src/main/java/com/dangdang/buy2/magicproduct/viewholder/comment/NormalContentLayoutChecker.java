/*
 * Runnable that measures the laid-out contentView of a CommentNormalContentVH and sends the view
 * holder's handler 1 if the text overflows or 2 if it fits.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.os.Message;
import android.text.Layout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NormalContentLayoutChecker implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final CommentNormalContentVH viewHolder;

    NormalContentLayoutChecker(CommentNormalContentVH commentNormalContentVH) {
        this.viewHolder = commentNormalContentVH;
    }

    // Sends 1 when the content is ellipsized or longer than 10 lines, otherwise 2
    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19515, new Class[0], Void.TYPE).isSupported) {
            // getLayout is null before the first layout pass, so an early run always sends 2.
            Layout layout = this.viewHolder.contentView.getLayout();
            Message msg = new Message();
            if (layout != null) {
                // Only the last laid-out line is checked; a positive ellipsis count there means
                // the text was truncated.
                if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                    msg.what = 1;
                } else if (this.viewHolder.contentView.getLineCount() > 10) {
                    msg.what = 1;
                } else {
                    msg.what = 2;
                }
            } else {
                msg.what = 2;
            }
            // Queued on the handler's Looper, so visibility changes happen on that thread.
            this.viewHolder.handler.sendMessage(msg);
        }
    }
}
