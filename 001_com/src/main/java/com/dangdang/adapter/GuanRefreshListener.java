/*
 * Turns GuanStateListener events into GuanAdapter redraws: a dismissal refreshes every row, and a
 * state change refreshes only the row at the given position.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.guan.callback.GuanStateListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanRefreshListener implements GuanStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanAdapter adapter;

    GuanRefreshListener(GuanAdapter guanAdapter) {
        this.adapter = guanAdapter;
    }

    @Override
    public final void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 483, new Class[0], Void.TYPE).isSupported) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onStateChanged(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 484, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The int is used directly as the row position, so it must be a valid index into the
            // adapter.
            this.adapter.notifyItemChanged(i);
        }
    }
}
