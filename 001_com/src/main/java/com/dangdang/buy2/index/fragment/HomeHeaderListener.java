/*
 * Forwards each pull-to-refresh header scroll offset to the home fragment's callback, if one is
 * set, so the host can follow the header's movement.
 */
package com.dangdang.buy2.index.fragment;

import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 刷新Header滚动监听
 */
public final class HomeHeaderListener implements DDDefaultPtrHeader.OnHeaderScrollListener {
    public static ChangeQuickRedirect changeRedirect;

    final HomeFragment homeFragment;

    HomeHeaderListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onHeaderScroll(int offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, changeRedirect, false, 16365, new Class[]{int.class}, Void.TYPE).isSupported) return;
        // With no callback registered, offsets are simply dropped.
        if (homeFragment.callback != null) {
            homeFragment.callback.onScroll(offset);
        }
    }
}
