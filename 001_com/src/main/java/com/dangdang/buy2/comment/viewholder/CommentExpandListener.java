/*
 * Reacts to a comment view expanding or collapsing. It stores the new state on the holder's
 * comment data, and on collapse it posts a layout event carrying the holder's adapter position.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.CommentLayoutSpec;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CommentExpandListener implements CommentExpandableView.ExpandListener {

    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH detailsHolder;

    CommentExpandListener(CommentDetailsVH holder) {
        this.detailsHolder = holder;
    }

    @Override
    public final void onExpandChanged(boolean state) {
        if (PatchProxy.proxy(new Object[]{state ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 9587, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The state is not stored when no comment is bound, but the collapse event below is still
        // posted.
        if (detailsHolder.commentData != null) {
            detailsHolder.commentData.state = state;
        }
        if (!state) {
            // Only a collapse posts. getAdapterPosition returns RecyclerView.NO_POSITION (-1) when
            // the holder is not bound.
            EventBus.getDefault().post(new CommentLayoutSpec(detailsHolder.getAdapterPosition()));
        }
    }
}
