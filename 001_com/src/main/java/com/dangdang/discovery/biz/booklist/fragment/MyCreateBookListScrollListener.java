/*
 * Drives paging for the fragment's list of created book lists. When the scroll state changes and
 * the final item is visible, it marks the fragment as loading, shows its footer and calls
 * loadData. State is shared through the fragment's loadingMore, isRequesting and loadedCount
 * fields. No further page is requested while loadingMore stays true.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyCreateBookListScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final MyCreateBookListFragment fragment;

    MyCreateBookListScrollListener(MyCreateBookListFragment myCreateBookListFragment) {
        this.fragment = myCreateBookListFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Returns early when the Robust patch proxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i)}, this, patchRedirect, false, 26393, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        // The cast assumes a LinearLayoutManager; any other layout manager type would make it
        // throw.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Load the next page once the last item is visible and the previous page was full
        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && !fragment.loadingMore && !fragment.isRequesting && fragment.loadedCount >= 15) {
            // The flag is set before loadData so that further scroll-state changes do not start a
            // second load.
            fragment.loadingMore = true;
            fragment.footerView.setVisibility(View.VISIBLE);
            fragment.loadData();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, 26394, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Apart from the patch check, scrolling keeps the default behaviour.
        super.onScrolled(recyclerView, i, i2);
    }
}
