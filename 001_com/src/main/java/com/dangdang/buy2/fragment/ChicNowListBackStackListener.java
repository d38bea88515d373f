/*
 * Keeps the list fragment's title and share state in step with its back stack: each back-stack
 * change calls updateTitle and then updateShare on the held fragment.
 */
package com.dangdang.buy2.fragment;

import android.support.v4.app.FragmentManager;

/**
 * 返回栈变化时刷新标题和分享
 */
final class ChicNowListBackStackListener implements FragmentManager.OnBackStackChangedListener {

    private final ChicNowListFragment fragment;

    ChicNowListBackStackListener(final ChicNowListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public final void onBackStackChanged() {
        fragment.updateTitle();
        fragment.updateShare();
    }
}
