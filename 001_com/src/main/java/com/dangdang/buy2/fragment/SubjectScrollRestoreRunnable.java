/*
 * Scrolls the fragment's listView so that row firstVisiblePosition sits topOffset pixels below its
 * top edge. Both values are read from the fragment when run executes.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 恢复列表的滚动位置
 */
public final class SubjectScrollRestoreRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ChicNowSubjectFragment fragment;

    SubjectScrollRestoreRunnable(ChicNowSubjectFragment subjectfragment) {
        fragment = subjectfragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fragment.listView.setSelectionFromTop(fragment.firstVisiblePosition, fragment.topOffset);
    }

}
