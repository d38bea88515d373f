/*
 * Posted by setData to pad the content RecyclerView's top by the app bar's height and scroll it
 * back to the first item; it skips the work if either view is null.
 */
package com.dangdang.buy2.legend.binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滚动重置
 */
public final class ScrollResetTask implements Runnable
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookSetController panel;

    ScrollResetTask(final BookSetController panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16807, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.panel.contentRecyclerView == null) {
            return;
        }
        if (this.panel.appBarLayout == null) {
            return;
        }
        // Replaces the peekHeight top padding set in setData with the app bar's actual height.
        this.panel.contentRecyclerView.setPadding(0, this.panel.appBarLayout.getHeight(), 0, 0);
        this.panel.contentRecyclerView.scrollToPosition(0);
    }
}
