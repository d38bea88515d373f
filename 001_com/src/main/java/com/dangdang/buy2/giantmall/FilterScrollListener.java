/*
 * Scroll listener bound to the filter selector activity. Both scroll callbacks have empty bodies,
 * so scrolling the list triggers no action here.
 */
package com.dangdang.buy2.giantmall;

import android.widget.AbsListView;

public final class FilterScrollListener implements AbsListView.OnScrollListener {
    final GiantMallSelectorActivity activity;

    FilterScrollListener(GiantMallSelectorActivity giantMallSelectorActivity) {
        this.activity = giantMallSelectorActivity;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
