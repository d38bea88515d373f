/*
 * Decides, on each horizontal scroll step of the book-action list, whether to set the list's
 * disallow-parent-intercept flag on or off, based on the scroll direction and which items are
 * visible. It reads the holder's adapter and recyclerView on every call, so both must be set
 * before the list scrolls.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookActionScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentActionEnterVH viewHolder;

    BookActionScrollListener(BookCommentActionEnterVH viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
        // When the proxy reports isSupported, its result replaces the body and the base call is
        // skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, 28338, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, scrollState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 28339, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // The cast requires a LinearLayoutManager; any other layout manager throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // once the list is idle or has reached the end it scrolls towards, stop holding the scroll
        if ((dx != 0) && !(dx < 0 && firstPosition == 0) && !(dx > 0 && lastPosition == this.viewHolder.adapter.getItemCount() - 1)) {
            // With 10 items and dx = 12, the flag is set to true only while the last visible
            // position is below 9. With dx = -12, it is set to true only while the first visible
            // position is above 0.
            this.viewHolder.recyclerView.setDisallowParentIntercept(true);
        } else {
            // This branch covers dx = 0, such as a purely vertical step, and scrolls that press
            // against either end of the list.
            this.viewHolder.recyclerView.setDisallowParentIntercept(false);
        }
    }
}
