/*
 * A task that requests a new layout of the horizontal list when run, so the request can be posted
 * for later instead of made at once. A patch may replace this body.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HorizontalListLayoutRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final HorizontalListView listView;

    HorizontalListLayoutRunnable(HorizontalListView horizontallistview) {
        listView = horizontallistview;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25169, new Class[0], Void.TYPE).isSupported) {
            listView.requestLayout();
        }
    }
}
