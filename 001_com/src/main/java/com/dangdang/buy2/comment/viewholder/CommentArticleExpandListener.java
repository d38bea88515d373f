/*
 * Bridges a CommentExpandableView to the CommentArticleVH that owns it. Each toggle is copied into
 * holder.articleModel. A collapse reaches the rest of the app only as a ReplyLimitInfo posted on
 * the default EventBus, not through a direct call.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.ReplyLimitInfo;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

// 记录评论文章的展开状态，收起时发送当前位置
public final class CommentArticleExpandListener implements CommentExpandableView.ExpandListener {

    public static ChangeQuickRedirect patchRedirect;
    final CommentArticleVH holder;

    CommentArticleExpandListener(CommentArticleVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onExpandChanged(boolean expand) {
        // A loaded Robust patch runs in place of this body.
        if (PatchProxy.proxy(new Object[]{(byte) (expand ? 1 : 0)}, this, patchRedirect, false, 11281, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder.articleModel != null) {
            holder.articleModel.isExpanded = expand;
        }

        if (!expand) {
            EventBus.getDefault().post(new ReplyLimitInfo(holder.getAdapterPosition()));
        }
    }
}
