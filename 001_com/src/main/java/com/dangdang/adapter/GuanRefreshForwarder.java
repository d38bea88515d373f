/*
 * Turns ExposeListener change signals into redraw requests on a GuanAdapter, after giving the
 * hot-patch hook the first chance to handle each call.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.guan.listener.ExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanRefreshForwarder implements ExposeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanAdapter adapter;

    GuanRefreshForwarder(GuanAdapter guanAdapter) {
        this.adapter = guanAdapter;
    }

    @Override
    public final void onDataChanged() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 507, new Class[0], Void.TYPE).isSupported) {
            // Unknown changes redraw every row.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemChanged(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 508, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Only the row at index i is rebound; the index must be in the adapter's range.
            this.adapter.notifyItemChanged(i);
        }
    }
}
