/*
 * A Runnable that refreshes the pinned header of its PinnedSectionListView when run, so the
 * refresh can be posted for later.
 */
package com.dangdang.buy2.widget.pinnedHeaderListView;

/**
 * 刷新View
 */
final class PinnedRefreshTask implements Runnable {

    final PinnedSectionListView listView;

    PinnedRefreshTask(final PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        this.listView.refreshHeader();
    }

}
