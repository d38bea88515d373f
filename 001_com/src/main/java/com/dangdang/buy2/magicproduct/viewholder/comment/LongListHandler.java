/*
 * Handler that shows or hides the all-comment text, view and background of a CommentLongListVH as
 * one group. It takes codes 1 and 2, the same codes LongListLayoutChecker sends through the view
 * holder's handler after measuring contentText, so the check's result lands on the Looper's
 * thread.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongListHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final CommentLongListVH viewHolder;

    LongListHandler(CommentLongListVH commentLongListVH) {
        this.viewHolder = commentLongListVH;
    }

    @Override
    public final void handleMessage(Message msg) {
        // When the Robust redirect handles the message, the switch and the super call are skipped.
        if (!PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 19510, new Class[]{Message.class}, Void.TYPE).isSupported) {
            // Codes other than 1 and 2 leave all three views as they are.
            switch (msg.what) {
                case 1:
                    ViewUtils.setVisibility(this.viewHolder.allCommentText, View.VISIBLE);
                    ViewUtils.setVisibility(this.viewHolder.allCommentView, View.VISIBLE);
                    ViewUtils.setVisibility(this.viewHolder.allCommentBgView, View.VISIBLE);
                    break;
                case 2:
                    ViewUtils.setVisibility(this.viewHolder.allCommentText, View.GONE);
                    ViewUtils.setVisibility(this.viewHolder.allCommentView, View.GONE);
                    ViewUtils.setVisibility(this.viewHolder.allCommentBgView, View.GONE);
                    break;
            }
            // The default Handler.handleMessage does nothing.
            super.handleMessage(msg);
        }
    }
}
