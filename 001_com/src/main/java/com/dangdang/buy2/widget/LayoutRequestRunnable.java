/*
 * Runnable that calls requestLayout on the HorizontalListView it was built with, so a layout pass
 * can be queued by posting it instead of being requested at once.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LayoutRequestRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final HorizontalListView listView;

    LayoutRequestRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21218, new Class[0], Void.TYPE).isSupported) {
            this.listView.requestLayout();
        }
    }
}
