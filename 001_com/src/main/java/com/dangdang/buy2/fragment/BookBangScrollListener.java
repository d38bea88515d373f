/*
 * Drives paging and the back-to-top button for the ranking list. Reaching the bottom while at rest
 * either loads the next page or drops the footer. The scroll position toggles the back-to-top
 * view.
 */
package com.dangdang.buy2.fragment;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookBangScrollListener implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect redirector;
    final BookBangFragment fragment;

    BookBangScrollListener(BookBangFragment bookBangFragment) {
        this.fragment = bookBangFragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // Continues only when scrolling has stopped (state 0 is idle), the last row is visible and
        // no request is in flight.
        if (PatchProxy.proxy(new Object[]{absListView, Integer.valueOf(i)}, this, redirector, false, 10384, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported || i != 0 || absListView.getLastVisiblePosition() != absListView.getCount() - 1 || this.fragment.requesting) {
            return;
        }
        // A null request is treated like one that has more pages, so a fetch starts.
        if (this.fragment.bangRequest == null || this.fragment.bangRequest.hasMore()) {
            this.fragment.footerView.setVisibility(0);
            this.fragment.startAsyncRequest();
            return;
        }
        if (this.fragment.bookListView != null && this.fragment.bookListView.getFooterViewsCount() > 0 && this.fragment.footerView != null) {
            this.fragment.bookListView.removeFooterView(this.fragment.footerView);
        }
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{absListView, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, redirector, false, 10385, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The button shows once the first visible row reaches twice the visible count. For
        // example, with 10 rows on screen it is hidden at row 19 and shown at row 20.
        if (i < (i2 << 1)) {
            this.fragment.backToTopView.setVisibility(8);
        } else {
            this.fragment.backToTopView.setVisibility(0);
        }
    }
}
