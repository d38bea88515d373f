/*
 * On every back-stack change, refreshes the subject fragment's share state and then its footer, in
 * that order, through the fragment passed to the constructor.
 */
package com.dangdang.buy2.fragment;

import android.support.v4.app.FragmentManager;

/**
 * 返回栈变化时刷新分享和底部
 */
final class ChicNowSubjectBackStackListener implements FragmentManager.OnBackStackChangedListener {

    private final ChicNowSubjectFragment fragment;

    ChicNowSubjectBackStackListener(final ChicNowSubjectFragment subjectFragment) {
        fragment = subjectFragment;
    }

    @Override
    public final void onBackStackChanged() {
        fragment.updateShare();
        fragment.updateFooter();
    }
}
