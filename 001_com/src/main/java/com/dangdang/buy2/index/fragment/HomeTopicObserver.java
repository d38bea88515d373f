/*
 * When MixTopicObserver reports a data change, posts a HomeUpdateRunnable on the feed list 50 ms
 * later, or does nothing while the fragment has no list view. The second PatchProxy check uses the
 * fragment's redirect, so either redirect can take the call over.
 */
package com.dangdang.buy2.index.fragment;

import com.dangdang.buy2.index.main.MixTopicObserver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeTopicObserver extends MixTopicObserver {
    public static ChangeQuickRedirect changeRedirect;
    final HomeFragment fragment;

    HomeTopicObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16373, new Class[0], void.class).isSupported) return;
        if (PatchProxy.proxy(new Object[0], fragment, HomeFragment.changeRedirect, false, 16356, new Class[0], void.class).isSupported) return;
        if (fragment.homeRecyclerView == null) {
            return;
        }
        fragment.homeRecyclerView.postDelayed(new HomeUpdateRunnable(fragment), 50);
    }
}
