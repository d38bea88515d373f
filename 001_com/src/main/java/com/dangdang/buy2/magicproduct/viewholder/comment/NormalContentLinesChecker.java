package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.os.Message;
import android.text.Layout;

public final class NormalContentLinesChecker implements Runnable {
    final CommentNormalContentVH holder;

    NormalContentLinesChecker(CommentNormalContentVH holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        Layout l = holder.contentView.getLayout();
        Message msg = new Message();
        if (l != null) {
            // An ellipsized last line or more than 10 lines sends 1 to show the full-comment
            // views. Otherwise, or with no layout yet, 2 hides them.
            int ellipsisCount = l.getEllipsisCount(l.getLineCount() - 1);
            if (ellipsisCount > 0) {
                msg.what = 1;
            } else if (holder.contentView.getLineCount() > 10) {
                msg.what = 1;
            } else {
                msg.what = 2;
            }
        } else {
            msg.what = 2;
        }
        holder.handler.sendMessage(msg);
    }
}
