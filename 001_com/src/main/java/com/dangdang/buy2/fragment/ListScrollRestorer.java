/*
 * Restores the list fragment's scroll position by placing row savedFirstPosition savedTopOffset
 * pixels below the top, with both values read when this runs.
 */
package com.dangdang.buy2.fragment;

/**
 * 恢复之前的滚动位置
 */
final class ListScrollRestorer implements Runnable {

    private final ChicNowListFragment fragment;

    ListScrollRestorer(final ChicNowListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public final void run() {
        fragment.listView.setSelectionFromTop(fragment.savedFirstPosition,
                fragment.savedTopOffset);
    }
}
