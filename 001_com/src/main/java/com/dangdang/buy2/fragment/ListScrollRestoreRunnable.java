/*
 * Scrolls the fragment's listView so that row savedFirstPosition sits savedTop pixels below the
 * list's top edge. Both values are read from the fragment when run executes, not when the runnable
 * is built.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 恢复列表的滚动位置
 */
public final class ListScrollRestoreRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ChicNowListFragment fragment;

    ListScrollRestoreRunnable(ChicNowListFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fragment.listView.setSelectionFromTop(fragment.savedFirstPosition, fragment.savedTop);
    }

}
