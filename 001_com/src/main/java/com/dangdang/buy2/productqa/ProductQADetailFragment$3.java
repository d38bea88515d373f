/*
 * Pages the answer list on scroll: once scrolling comes to rest with the last adapter row in view,
 * it either shows the end-of-list footer or moves the fragment to the next page and requests it.
 * It reads and writes the fragment's pageIndex, firstLoad and lastPage directly, sharing that
 * paging state with loadPage and onPageLoaded.
 */
package com.dangdang.buy2.productqa;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductQADetailFragment$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductQADetailFragment fragment;

    ProductQADetailFragment$3(ProductQADetailFragment productQADetailFragment) {
        this.fragment = productQADetailFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 18251, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 18252, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // The last row is the footer, so with 10 answers plus the footer getItemCount() is 11 and
        // position 10 must be visible; nothing pages while firstLoad is true.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !this.fragment.firstLoad && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == this.fragment.adapter.getItemCount() - 1) {
            if (this.fragment.lastPage) {
                this.fragment.showNoMore();
                return;
            }
            this.fragment.pageIndex++;
            this.fragment.loadPage(this.fragment.pageIndex);
        }
    }
}
