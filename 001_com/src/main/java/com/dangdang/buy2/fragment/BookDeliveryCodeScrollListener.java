/*
 * Drives paging for BookDeliveryCodeFragment: during scrolling it stores the last visible adapter
 * position in the fragment. When scrolling stops near the end of the list, it calls loadNextPage()
 * unless the list already holds totalCount codes.
 */
package com.dangdang.buy2.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookDeliveryCodeScrollListener extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect quickRedirect;

    BookDeliveryCodeScrollListener(BookDeliveryCodeFragment fragment) {
        this.fragment = fragment;
    }

    final BookDeliveryCodeFragment fragment;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, quickRedirect, false, 10405, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Reads the fragment's layout manager directly, so initView() must have run first.
        fragment.lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, quickRedirect, false, 10406, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // 加载更多
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.lastVisiblePosition + 2 >= fragment.adapter.getItemCount()) {
            // The header row is subtracted. With 11 items, 10 codes are loaded: a totalCount of 10
            // stops here, while 25 fetches the next page.
            int itemCount = fragment.adapter.getItemCount() - 1;
            if (fragment.totalCount <= itemCount) {
                return;
            } else {
                fragment.loadNextPage();
            }
        }
    }
}
