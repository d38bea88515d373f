/*
 * Drives paging and the top button of the member activities list from scroll events. Each time
 * scrolling comes to rest, it may request the next page and then refreshes the top button. It
 * reads and writes the fragment's loading, lastVisiblePosition and pageModel fields.
 */
package com.dangdang.buy2.shop.fragment.member;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDShopActivitiesMemberFragment$4 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDShopActivitiesMemberFragment fragment;

    DDShopActivitiesMemberFragment$4(DDShopActivitiesMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this,
                patchRedirect, false, 23364,
                new Class[]{RecyclerView.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The loading check keeps a second page from being requested while one is in flight;
            // loadPage sets loading and its callbacks clear it.
            if (this.fragment.hasMorePages() && !this.fragment.loading) {
                this.fragment.lastVisiblePosition =
                        ((GridLayoutManager) recyclerView.getLayoutManager())
                                .findLastVisibleItemPosition();
                // Only a rest on the adapter's last item pages on. For example, with pageIndex 2
                // of pageCount 5, 41 items and last visible position 40, page 3 is requested.
                if (this.fragment.lastVisiblePosition == this.fragment.adapter.getItemCount() - 1
                        && this.fragment.pageModel != null) {
                    DDShopActivitiesMemberFragment
                            .loadMorePage(this.fragment, this.fragment.pageModel.pageIndex + 1);
                }
            }
            // This runs on every idle state, whether or not a page was requested.
            this.fragment.updateTopButton();
        }
    }
}
