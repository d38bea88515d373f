/*
 * Handler that applies visibility changes to the views of the CommentVH it wraps, on the thread of
 * its Looper, so callers can post a show or hide request as a message code instead of touching
 * views directly. Each code changes one group of three views, the view, its container and its
 * background, together so they never disagree.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentVisibilityHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read on every message; set once in the constructor and never reassigned.
     */
    final CommentVH viewHolder;

    CommentVisibilityHandler(CommentVH commentVH) {
        this.viewHolder = commentVH;
    }

    // 1/2 show/hide the comment's expand views, 3/4 those of the additional comment
    @Override
    public final void handleMessage(Message msg) {
        // When the Robust redirect in patchRedirect reports the call as supported, it handles the
        // message and nothing below runs, not even the super call.
        if (!PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 19547, new Class[]{Message.class}, Void.TYPE).isSupported) {
            // Any code other than 1 to 4 changes no view and goes straight to the super call.
            switch (msg.what) {
                case 1:
                    ViewUtils.setVisibility(this.viewHolder.allCommentView, View.VISIBLE);
                    ViewUtils.setVisibility(this.viewHolder.allCommentContainer, View.VISIBLE);
                    ViewUtils.setVisibility(this.viewHolder.allCommentBg, View.VISIBLE);
                    break;
                case 2:
                    ViewUtils.setVisibility(this.viewHolder.allCommentView, View.GONE);
                    ViewUtils.setVisibility(this.viewHolder.allCommentContainer, View.GONE);
                    ViewUtils.setVisibility(this.viewHolder.allCommentBg, View.GONE);
                    break;
                case 3:
                    ViewUtils.setVisibility(this.viewHolder.addAllCommentView, View.VISIBLE);
                    ViewUtils.setVisibility(this.viewHolder.addAllCommentContainer, View.VISIBLE);
                    ViewUtils.setVisibility(this.viewHolder.addAllCommentBg, View.VISIBLE);
                    break;
                case 4:
                    ViewUtils.setVisibility(this.viewHolder.addAllCommentView, View.GONE);
                    ViewUtils.setVisibility(this.viewHolder.addAllCommentContainer, View.GONE);
                    ViewUtils.setVisibility(this.viewHolder.addAllCommentBg, View.GONE);
                    break;
            }
            // Runs after every handled code; the default Handler.handleMessage does nothing.
            super.handleMessage(msg);
        }
    }
}
