/*
 * Watches the book list's scrolling and asks the owning fragment for the next page once scrolling
 * settles on the last row. It reads and writes the fragment's loading, reachedEnd and
 * lastLoadCount fields, and the fragment's onDataLoaded clears loading again, so only one page
 * request runs at a time.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滑动到列表底部时加载下一页
 */
public class BookListTypeFragment$3 extends RecyclerView.OnScrollListener {
    /**
     * When set, each PatchProxy check routes the call through it and skips the method body if the
     * result reports support.
     */
    public static ChangeQuickRedirect patchRedirect;
    final BookListTypeFragment fragment;

    BookListTypeFragment$3(BookListTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 30622, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // The cast holds because onViewCreated installs a LinearLayoutManager on this list.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastItemPosition = linearLayoutManager.getItemCount() - 1;
        //获取最后一个可以看见的ItemPosition
        if (linearLayoutManager.findLastVisibleItemPosition() == lastItemPosition && !fragment.loading && !fragment.reachedEnd && fragment.lastLoadCount >= 15) {
            // Reached only when the last row is visible, no request is running, the end is not
            // reached and the previous page came back full with at least 15 items, matching
            // pageSize. Setting loading first blocks repeat scroll events from starting a second
            // request.
            fragment.loading = true;
            fragment.footerView.setVisibility(View.VISIBLE);
            fragment.loadData();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 30623, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
