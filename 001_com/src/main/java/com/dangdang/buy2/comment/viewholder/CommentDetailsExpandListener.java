/*
 * Keeps a detail row's pinned flag in step with its expandable view and tells subscribers when the
 * view closes. Each change is written to holder.commentItem.pinned. A close also posts a
 * ReplyLimitInfo with the adapter position on the default EventBus.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.ReplyLimitInfo;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CommentDetailsExpandListener implements CommentExpandableView.ExpandListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH holder;

    CommentDetailsExpandListener(CommentDetailsVH commentDetailsVH) {
        this.holder = commentDetailsVH;
    }

    @Override
    public final void onExpandChanged(boolean expanded) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(expanded ? (byte) 1 : 0)}, this, patchRedirect, false, 11316, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // If no comment is bound, the write is skipped; the collapse event does not depend on
            // it.
            if (this.holder.commentItem != null) {
                this.holder.commentItem.pinned = expanded;
            }
            // Expanding never posts, so subscribers see one event per collapse.
            if (!expanded) {
                EventBus.getDefault().post(new ReplyLimitInfo(this.holder.getAdapterPosition()));
            }
        }
    }
}
