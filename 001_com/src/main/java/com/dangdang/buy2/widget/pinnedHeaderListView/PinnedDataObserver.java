/*
 * Refreshes the pinned header of its PinnedSectionListView whenever the observed adapter data
 * changes or is invalidated.
 */
package com.dangdang.buy2.widget.pinnedHeaderListView;

import android.database.DataSetObserver;

/**
 * 数据观察者
 */
final class PinnedDataObserver extends DataSetObserver {
    final PinnedSectionListView listView;

    PinnedDataObserver(final PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onChanged() {
        listView.refreshHeader();
    }

    @Override
    public final void onInvalidated() {
        listView.refreshHeader();
    }
}
