/*
 * Requests the next ranking page when scrolling stops with the last list row in view. It checks
 * the fragment's hasNextPage and loading fields first, then calls loadPage with the current page
 * index plus one for the selected tab.
 */
package com.dangdang.buy2.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuthorBangScrollListener extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AuthorBangFragment fragment;

    AuthorBangScrollListener(AuthorBangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 12352, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Acting only when scrolling goes idle means one check per scroll or fling, not one per
        // frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        // hasNextPage is false while currentPage is null, so currentPage cannot be null when it is
        // used below.
        if (!fragment.hasNextPage()) {
            return;
        }

        if (fragment.loading) {
            return;
        }

        // Load the next page once the last item is visible
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastItemPosition = lm.findLastVisibleItemPosition();

        // Example: with 20 rows, the request fires only when position 19 is visible; then
        // currentPage.pageIndex 2 leads to loadPage(3, path).
        if (lastItemPosition == fragment.bangAdapter.getItemCount() - 1) {
            if (fragment.selectedCategory == null) {
                return;
            }

            fragment.loadPage(fragment.currentPage.pageIndex + 1, fragment.selectedCategory.path);
        }

    }
}
