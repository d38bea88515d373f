/*
 * Pages in more gold bells: when scrolling stops with the last adapter item in view, which is the
 * footer once one is set, it requests the next page. Once the screen has reached the end, it only
 * shows the no-more footer.
 */
package com.dangdang.buy2.activities;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyGoldBellActivity$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Screen whose adapter, paging state and request method this listener reads and drives.
     */
    final MyGoldBellActivity activity;

    MyGoldBellActivity$3(MyGoldBellActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 4995, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i)}, this, patchRedirect, false, 4996, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        // The cast assumes the GridLayoutManager set in initRecycleView. pageIndex is incremented
        // before requestBells, so after page 0 is shown the request asks for page 1.
        if (i == RecyclerView.SCROLL_STATE_IDLE && ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == activity.adapter.getItemCount() - 1) {
            if (activity.reachedEnd) {
                activity.showNoMoreFooter();
                return;
            }
            MyGoldBellActivity myGoldBellActivity = activity;
            myGoldBellActivity.pageIndex++;
            myGoldBellActivity.requestBells();
        }
    }
}
