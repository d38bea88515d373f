/*
 * Scroll listener for the product-collection list with three jobs. It pauses image loading while
 * the user drags and resumes it otherwise. It keeps the fragment's headerHeight as a running
 * scroll sum that decides whether topView shows. It asks the fragment for the next page once the
 * last row is visible. It reads and sets the fragment's adapter, hasMore and loadingMore fields,
 * so it relies on onViewCreated having built the adapter.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductCollectionFragment$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductCollectionFragment fragment;

    ProductCollectionFragment$2(ProductCollectionFragment fragment) {
        this.fragment = fragment;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, patchRedirect, false, 6281, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        // Image requests resume while the list is idle or settling; the dragging state
        // pauses them.
        if (i == RecyclerView.SCROLL_STATE_IDLE || i == RecyclerView.SCROLL_STATE_SETTLING) {
            ImageLoader.getInstance().resumeRequests(this.fragment.getContext());
        } else {
            ImageLoader.getInstance().pauseRequests(this.fragment.getContext());
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 6282, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Same running sum as in the history list: with columnWidth 300, deltas of 200 and 150
        // reach 350 and show topView, and -100 drops it to 250 and hides it.
        this.fragment.headerHeight += dy;
        if (this.fragment.headerHeight > this.fragment.columnWidth) {
            this.fragment.topView.setVisibility(View.VISIBLE);
        } else {
            this.fragment.topView.setVisibility(View.GONE);
        }
        // The cast holds because the fragment gives this RecyclerView a LinearLayoutManager in
        // onViewCreated.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        int countNum = this.fragment.adapter.getItemCount() - 1;
        // With 20 items countNum is 19, so seeing row 19 triggers a load. The position must be
        // above 0, so an empty list (no position -1 equals countNum -1) and a one-item list never
        // fire.
        if (this.fragment.hasMore && !this.fragment.loadingMore && findLastVisibleItemPosition > 0 && findLastVisibleItemPosition == countNum) {
            // Set before the request so that scroll events arriving while it runs skip the load.
            this.fragment.loadingMore = true;
            this.fragment.loadWishes(true);
        }
    }
}
