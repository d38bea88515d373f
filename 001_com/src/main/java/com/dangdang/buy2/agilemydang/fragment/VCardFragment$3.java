/*
 * Scroll listener that requests the next page of cards once the last item comes into view.
 */
package com.dangdang.buy2.agilemydang.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VCardFragment$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final VCardFragment fragment;

    VCardFragment$3(VCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 6317, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        if (this.fragment.layoutManager != null) {
            int lastVisiblePosition = this.fragment.layoutManager.findLastVisibleItemPosition();
            int itemCount = this.fragment.layoutManager.getItemCount();
            // Fires only when more data remains, no load is running, at least one card exists, and
            // the last visible position is the final item; with 20 items, position 19 triggers it.
            // Setting loadingMore before loadMore stops later scroll events from requesting a page
            // again while it stays true.
            if (!this.fragment.noMoreData && !this.fragment.loadingMore && VCardFragment.getCardCount(this.fragment) > 0 && lastVisiblePosition == itemCount - 1) {
                this.fragment.pageIndex++;
                this.fragment.loadingMore = true;
                VCardFragment.loadMore(this.fragment);
            }
        }
    }
}
