/*
 * Reacts to an expandable comment view opening or closing inside a detail row. It writes the new
 * state into holder.commentItem.recommended. On closing, it also posts a ReplyLimitInfo with the
 * holder's adapter position to the default EventBus.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.ReplyLimitInfo;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CommentDetailsCollapseListener implements CommentExpandableView.ExpandListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH holder;

    CommentDetailsCollapseListener(CommentDetailsVH commentDetailsVH) {
        this.holder = commentDetailsVH;
    }

    @Override
    public final void onExpandChanged(boolean expanded) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(expanded ? (byte) 1 : 0)}, this, patchRedirect, false, 11317, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // With no bound comment the flag write is skipped, but a collapse is still broadcast.
            if (this.holder.commentItem != null) {
                this.holder.commentItem.recommended = expanded;
            }
            // Example: expanded=false stores false and posts one event; expanded=true stores true
            // and posts nothing.
            if (!expanded) {
                EventBus.getDefault().post(new ReplyLimitInfo(this.holder.getAdapterPosition()));
            }
        }
    }
}
