/*
 * Requests the next coupon page when a RecyclerView stops scrolling with its last item visible,
 * reading and updating the paging state held by DiscountCouponFragment.
 */
package com.dangdang.buy2.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PagingScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscountCouponFragment fragment;

    PagingScrollListener(DiscountCouponFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 9207, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Acting only on SCROLL_STATE_IDLE means a load is considered once per stop rather than
        // during scrolling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (null == linearLayoutManager) return;
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = fragment.adapter.getItemCount();
            // With 11 items, for example, a load is considered only when position 10 is the last
            // visible one.
            if (lastVisibleItem == (totalItemCount - 1)) {
                // On the last page no request is made, and the end footer is shown again.
                if (fragment.isLastPage) {
                    fragment.updateFooterState(true);
                } else {
                    // page is raised before loadCoupons runs, because loadCoupons reads it to
                    // choose which page to request.
                    fragment.page++;
                    fragment.loadCoupons();
                }
            }
        }
    }
}
