/*
 * When the task layer requests a refresh, this shows the error layout's buttons on the base
 * fragment again, unless a patch handles the call.
 */
package com.dangdang.buy2.index.fragment;

import com.dangdang.utils.task.TaskCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 数据刷新回调
 */
public final class IndexBaseRefreshListener implements TaskCallback {
    public static ChangeQuickRedirect changeRedirect;

    final IndexBaseFragment fragment;

    IndexBaseRefreshListener(IndexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16388, new Class[0], Void.TYPE).isSupported) return;
        // This only ever sets the buttons visible; nothing here hides them.
        fragment.setErrorButtonsVisible(true);
    }
}
