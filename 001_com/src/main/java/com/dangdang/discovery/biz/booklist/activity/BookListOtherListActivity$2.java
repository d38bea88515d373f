/*
 * Scroll listener that loads the next page of BookListOtherListActivity's list. When the scroll
 * state changes, it checks whether the last adapter item is visible and no load is running. It
 * also checks that more data may exist and that at least one full page has arrived. If so, it
 * marks the activity as loading, shows its load-more footer and calls loadBookList for the same
 * customer. It reads and sets the activity's paging fields directly, so those fields are the
 * shared state that stops duplicate requests.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookListOtherListActivity$2 extends RecyclerView.OnScrollListener {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the proxy reports the call as
     * supported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning activity whose paging flags, footer view and customer id this listener reads and
     * changes.
     */
    final BookListOtherListActivity activity;

    BookListOtherListActivity$2(BookListOtherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 30377, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // The cast relies on the activity installing a LinearLayoutManager before this listener
        // can fire.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Index of the last item: with 10 items it is 9, so paging needs position 9 to be the last
        // visible one. With an empty adapter it is -1, which equals RecyclerView.NO_POSITION from
        // findLastVisibleItemPosition, so the flags alone decide.
        int count = layoutManager.getItemCount() - 1;
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // totalCount >= 15 matches NUM_PER_PAGE, so a first result shorter than one page never
        // asks for more; isLoadingMore, set just below, blocks repeat calls until something clears
        // it.
        if (lastVisibleItemPosition == count && !activity.isLoadingMore && !activity.noMoreData && activity.totalCount >= 15) {
            activity.isLoadingMore = true;
            activity.loadMoreView.setVisibility(View.VISIBLE);
            activity.loadBookList(activity.customerId);
        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 30378, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);

    }
}
