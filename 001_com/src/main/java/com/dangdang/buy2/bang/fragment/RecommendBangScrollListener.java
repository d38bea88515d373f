/*
 * Drives paging and the back-to-top button for RecommendBangFragment by reading and writing its
 * fields directly. A page load needs four things at once: scrolling has settled, more pages exist,
 * no load is in flight and the last adapter row is visible. The button check runs on every scroll
 * callback and uses only the last visible position.
 */
package com.dangdang.buy2.bang.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Loads the next page at the end of the list and toggles the back-to-top button
public class RecommendBangScrollListener extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fields are read and changed directly, so this class has to stay in the fragment's package.
     */
    final RecommendBangFragment fragment;

    RecommendBangScrollListener(RecommendBangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 8164, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the LinearLayoutManager set in onViewCreated; with no manager nothing
        // happens.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.hasMore() && !fragment.loading) {
            int lastVisible = lm.findLastVisibleItemPosition();
            // When more pages exist the last row is the load-more marker. Example: with 21 rows,
            // last visible position 20 triggers the load.
            if (lastVisible == fragment.adapter.getItemCount() - 1) {
                // page is increased before the call, so hasMore in handleResponse compares the new
                // page number with totalPage.
                fragment.loadPage(++fragment.page);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 8165, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        int lastVisibleItem = lm.findLastVisibleItemPosition();
        // Example: a last visible position of 11 shows the button, and 10 or less hides it.
        if (lastVisibleItem > 10) {
            fragment.easyTextView.setVisibility(View.VISIBLE);
        } else {
            fragment.easyTextView.setVisibility(View.GONE);
        }
    }
}
