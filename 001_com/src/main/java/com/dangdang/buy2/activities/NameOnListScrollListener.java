/*
 * Triggers paging when scrolling comes to rest. Reaching the last item queues 1001 for the next
 * page. Resting exactly at the top while refreshPageIndex is above 0 queues 1000 for the previous
 * page. Both require no request in flight, and the actual loads run in NameOnListHandler.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NameOnListScrollListener implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final NameOnListActivity activity;

    NameOnListScrollListener(NameOnListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if(!PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, patchRedirect, false, 5100, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // reached the bottom: load the next page
                if(view.getLastVisiblePosition() == view.getCount() - 1 && !this.activity.requesting && this.activity.handler != null) {
                    this.activity.handler.removeCallbacks(null);
                    this.activity.handler.sendEmptyMessage(1001);
                }

                View childAt = view.getChildAt(0);
                // With no child views, the top check is skipped; the bottom check above has
                // already run.
                if(childAt == null) {
                    return;
                }

                // reached the top: load the previous page
                if(view.getFirstVisiblePosition() == 0 && childAt.getTop() == 0 && !this.activity.requesting && this.activity.refreshPageIndex > 0) {
                    this.activity.handler.removeCallbacks(null);
                    this.activity.handler.sendEmptyMessage(1000);
                }
            }

        }
    }

    /**
     * Positions are read only when scrolling stops, so this per-frame callback does nothing.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
