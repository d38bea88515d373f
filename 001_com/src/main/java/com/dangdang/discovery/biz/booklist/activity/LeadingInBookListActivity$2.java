/*
 * Pauses image requests while the book list moves and resumes them once it settles. When the last
 * row is visible, it asks the owning activity for another page. It reads the loadingMore and
 * reachedEnd flags that it shares with that activity, which sets reachedEnd once an empty page
 * arrives.
 */
package com.dangdang.discovery.biz.booklist.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LeadingInBookListActivity$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final LeadingInBookListActivity outerActivity;

    LeadingInBookListActivity$2(LeadingInBookListActivity activity){
        super();
        outerActivity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When a hot patch attached to patchRedirect handles this call, the built-in body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 30510, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // The cast holds because the activity installs a GridLayoutManager, which extends
        // LinearLayoutManager.
        int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resumeRequests(outerActivity.mContext);
        } else {
            ImageLoader.getInstance().pauseRequests(outerActivity.mContext);
        }
        // This check runs on every scroll state change, not only on idle. Setting loadingMore
        // before the request stops later state changes from starting a second load while one is
        // pending. For example, with 10 items loaded, seeing position 9 triggers the load.
        if (lastVisibleItem == outerActivity.bookAdapter.getItemCount() - 1 && !outerActivity.reachedEnd && !outerActivity.loadingMore) {
            outerActivity.loadingMore = true;
            outerActivity.loadBookPage();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 30511, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
