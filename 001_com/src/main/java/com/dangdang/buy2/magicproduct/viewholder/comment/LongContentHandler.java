/*
 * Handler that shows or hides the all-comment text and view of a CommentLongContentVH together,
 * according to the message code it receives on its Looper's thread.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.os.Handler;
import android.os.Message;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongContentHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final CommentLongContentVH viewHolder;

    LongContentHandler(CommentLongContentVH commentLongContentVH) {
        this.viewHolder = commentLongContentVH;
    }

    // 1 shows the "all comment" views, 2 hides them
    @Override
    public final void handleMessage(Message msg) {
        // When the Robust redirect handles the message, no view changes and the super call is
        // skipped.
        if (!PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 19496, new Class[]{Message.class}, Void.TYPE).isSupported) {
            switch (msg.what) {
                case 1:
                    // 0 is View.VISIBLE; the named constants used in the sibling handlers have the
                    // same values.
                    ViewUtils.setVisibility(this.viewHolder.allCommentText, 0);
                    ViewUtils.setVisibility(this.viewHolder.allCommentView, 0);
                    break;
                case 2:
                    // 8 is View.GONE, so the hidden views take no layout space.
                    ViewUtils.setVisibility(this.viewHolder.allCommentText, 8);
                    ViewUtils.setVisibility(this.viewHolder.allCommentView, 8);
                    break;
            }
            // Codes other than 1 and 2 reach here with no view changed.
            super.handleMessage(msg);
        }
    }
}
