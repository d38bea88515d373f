/*
 * Scroll listener that MyQABaseFragment attaches to its list. It reads and writes the fragment's
 * adapter, pageNo and noMoreData fields directly. It drives paging by raising pageNo before
 * calling requestData, or shows the end-of-list footer once noMoreData is set.
 */
package com.dangdang.buy2.productqa;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyQABaseFragment$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyQABaseFragment fragment;

    MyQABaseFragment$2(MyQABaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Each override first asks PatchProxy whether a redirect handles this call; when
        // isSupported is true, the method returns without running its own body.
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 18099, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    // Loads the next page once scrolling stops at the last item.
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 18100, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast assumes a LinearLayoutManager, which the fragment installs in
            // onViewCreated. The comparison needs the final adapter row to be visible: e.g. with
            // getItemCount() 11, position 10 must be the last one shown.
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (lastVisibleItemPosition == this.fragment.adapter.getItemCount() - 1) {
                if (this.fragment.noMoreData) {
                    this.fragment.showNoMoreFooter();
                } else {
                    this.fragment.pageNo = this.fragment.pageNo + 1;
                    this.fragment.requestData();
                }
            }
        }
    }
}
