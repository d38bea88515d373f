/*
 * Relays expand and collapse changes from the article comment's CommentExpandableView back to its
 * CommentArticleVH. The new state is stored on the bound comment as pinned. A collapse also posts
 * a CommentLayoutSpec on the default EventBus, carrying the row's adapter position, so that row is
 * measured again.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.CommentLayoutSpec;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class ArticleExpandListener implements CommentExpandableView.ExpandListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentArticleVH articleVh;

    ArticleExpandListener(CommentArticleVH articleVh) {
        this.articleVh = articleVh;
    }

    @Override
    public final void onExpandChanged(boolean expand) {
        // A hot patch hooked in through patchRedirect can take over this call. When PatchProxy
        // reports it as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(expand ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9569,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (articleVh.comment != null) {
            articleVh.comment.pinned = expand;
        }
        if (!expand) {
            // 重新测量
            EventBus.getDefault().post(new CommentLayoutSpec(articleVh.getAdapterPosition()));
        }
    }
}
