/*
 * Action callback that refreshes an index base fragment by calling refreshData(true), unless an
 * installed patch redirect handles refreshFragment first.
 */
package com.dangdang.buy2.index.fragment;

import com.dangdang.utils.callback.ActionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 刷新回调
 */
public final class IndexRefreshCallback implements ActionCallback {
    public static ChangeQuickRedirect patchRedirect;

    final IndexBaseFragment fragment;

    IndexRefreshCallback(IndexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void refreshFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every call through this callback passes the same fixed argument, true.
        fragment.refreshData(true);
    }
}
