/*
 * Scroll listener for the selector activity's list whose two callbacks are both empty, so
 * attaching it changes nothing; it holds the activity reference but never reads it.
 */
package com.dangdang.buy2.giantmall;

import android.widget.AbsListView;

public final class ScrollListener implements AbsListView.OnScrollListener {

    final GiantMallSelectorActivity activity;

    ScrollListener(GiantMallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
