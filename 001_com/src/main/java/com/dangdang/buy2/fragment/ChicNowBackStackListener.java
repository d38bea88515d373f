/*
 * Refreshes the owning ChicNowListFragment's title and then its share data whenever the fragment
 * back stack changes; the fragment registers it in onResume and removes it in onPause.
 */
package com.dangdang.buy2.fragment;

import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 回退栈变化时刷新标题和分享内容
 */
public class ChicNowBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public static ChangeQuickRedirect patchRedirect;
    final ChicNowListFragment fragment;

    ChicNowBackStackListener(ChicNowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackStackChanged() {
        // When a hot patch handles this call, the refresh below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.updateTitle();
        this.fragment.updateShareInfo();
    }
}
