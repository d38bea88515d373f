/*
 * Keeps a comment detail row's expanded state in step with its data. Each change is copied into
 * commentItem.contentExpanded. A collapse also posts a CommentLayoutSpec on the default EventBus
 * with the holder's adapter position, so that row is measured again.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.CommentLayoutSpec;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 评论详情
 */
public final class DetailsExpandListener implements CommentExpandableView.ExpandListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentDetailsVH detailsVh;

    DetailsExpandListener(CommentDetailsVH detailsVh) {
        this.detailsVh = detailsVh;
    }

    @Override
    public final void onExpandChanged(boolean expand) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(expand ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9586,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (detailsVh.commentItem != null) {
            detailsVh.commentItem.contentExpanded = expand;
        }
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not attached
        // to a position, and that value is posted as is.
        if (!expand) {
            // 重新测量
            EventBus.getDefault().post(new CommentLayoutSpec(detailsVh.getAdapterPosition()));
        }
    }
}
