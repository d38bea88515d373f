/*
 * Watches BangDetailActivity's list for two things. It shows the back-to-top button once the first
 * visible row index passes 5. When scrolling stops on the last row, it asks for the next page.
 * Image loading is paused while scrolling and resumed when idle, and the isLoading and noMoreData
 * flags are shared with BangDetailResponseCallback.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BangDetailScrollListener implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;

    final BangDetailActivity activity;

    BangDetailScrollListener(BangDetailActivity bangDetailActivity) {
        this.activity = bangDetailActivity;
    }

    @Override
    public final void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, patchRedirect, false, 3381, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // For example, firstVisibleItem 6 shows the button, while 5 or less hides it.
            if (firstVisibleItem > 5) {
                this.activity.topButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.topButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onScrollStateChanged( AbsListView view, int scrollState) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, patchRedirect, false, 3380, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Paging is only checked when scrolling stops.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                ImageLoader.getInstance().resume();
                // With getCount() 20, the request fires only when position 19 is the last visible
                // row. Once the response callback sets noMoreData, no further requests are made.
                if (!this.activity.noMoreData && view.getLastVisiblePosition() == view.getCount() - 1 && !this.activity.isLoading) {
                    // isLoading is set before loadBooks so repeated idle events cannot send a
                    // second request. BangDetailResponseCallback clears it.
                    this.activity.isLoading = true;
                    this.activity.loadBooks(true);
                    return;
                }
                return;
            }
            ImageLoader.getInstance().pause();
        }
    }
}
