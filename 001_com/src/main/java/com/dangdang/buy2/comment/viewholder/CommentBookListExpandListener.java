/*
 * Mirrors an expandable view's open or closed state into the book-list holder and announces
 * collapses. On every change it copies the flag onto holder.expandableView.expandedState. When the
 * view closes, it also posts a ReplyLimitInfo carrying the holder's adapter position on the
 * default EventBus.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.ReplyLimitInfo;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CommentBookListExpandListener implements CommentExpandableView.ExpandListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentBookListVH holder;

    CommentBookListExpandListener(CommentBookListVH commentBookListVH) {
        this.holder = commentBookListVH;
    }

    @Override
    public final void onExpandChanged(boolean expanded) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(expanded ? (byte) 1 : 0)}, this, patchRedirect, false, 11287, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // A change that arrives while expandableView is null skips only this write; the
            // collapse event below is still posted.
            if (this.holder.expandableView != null) {
                this.holder.expandableView.expandedState = expanded;
            }
            // Only a collapse posts an event; expanding changes nothing but the stored flag.
            if (!expanded) {
                EventBus.getDefault().post(new ReplyLimitInfo(this.holder.getAdapterPosition()));
            }
        }
    }
}
