/*
 * A Runnable that starts the view's smoothScroller on its layoutManager, so the smooth scroll can
 * be posted to run later instead of started inline; it holds only the view it acts on.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DragScrollRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final DragRecyclerView recyclerView;

    DragScrollRunnable(DragRecyclerView view) {
        this.recyclerView = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.recyclerView.layoutManager.startSmoothScroll(this.recyclerView.smoothScroller);
    }
}
