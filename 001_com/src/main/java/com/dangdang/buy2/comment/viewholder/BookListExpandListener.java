/*
 * Keeps a book list review's expanded state in step with its data. Each change is copied into the
 * bound item's pinned field. A collapse posts a CommentLayoutSpec with the holder's adapter
 * position on the default EventBus so the row is laid out again.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.comment.CommentLayoutSpec;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 书单点评
 */
public final class BookListExpandListener implements CommentExpandableView.ExpandListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentBookListVH bookListVh;

    BookListExpandListener(CommentBookListVH bookListVh) {
        this.bookListVh = bookListVh;
    }

    @Override
    public final void onExpandChanged(boolean expand) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(expand ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9575,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no bound item nothing is stored, but a collapse still posts the remeasure event.
        if (bookListVh.item != null) {
            bookListVh.item.pinned = expand;
        }
        if (!expand) {
            // 重新测量
            EventBus.getDefault().post(new CommentLayoutSpec(bookListVh.getAdapterPosition()));
        }
    }
}
