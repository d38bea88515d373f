/*
 * Keeps the horizontal list in step with its adapter. A data change runs the list's data-change
 * handling under the list's lock, and an invalidation resets the list instead. Both cases then
 * redraw and request a new layout.
 */
package com.dangdang.buy2.widget;

import android.database.DataSetObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HorizontalListDataObserver extends DataSetObserver {
    public static ChangeQuickRedirect changeRedirect;
    final HorizontalListView listView;

    HorizontalListDataObserver(HorizontalListView horizontallistview) {
        listView = horizontallistview;
    }

    @Override
    public final void onChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Locking the list object matches the gesture listener, which updates nextX under the same
        // lock.
        synchronized (listView) {
            HorizontalListView.handleDataChanged(listView);
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25168, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // An invalidated data set triggers a reset rather than data-change handling.
            listView.reset();
            listView.invalidate();
            listView.requestLayout();
            return;
        }
    }
}
