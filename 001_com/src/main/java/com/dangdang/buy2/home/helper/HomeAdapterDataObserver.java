/*
 * Adapter observer that reacts only to removals. It passes the start of each removed range to
 * refreshFrom, which marks everything from that point to the end of the adapter as changed.
 */
package com.dangdang.buy2.home.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeAdapterDataObserver extends RecyclerView.AdapterDataObserver {


    public static ChangeQuickRedirect redirect;
    private RecyclerView.Adapter adapter;

    public HomeAdapterDataObserver(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(positionStart), new Integer(itemCount)}, this, redirect, false, 14099, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemRangeRemoved(positionStart, itemCount);
        refreshFrom(positionStart);
    }

    // Rebinds the items from the removed position to the end so their positions stay current.
    private void refreshFrom(int i) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 14100, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.adapter != null) {
            // Example: if the adapter now holds 10 items and the removal started at 3, itemCount
            // is 7, so positions 3 to 9 are marked changed. If the start is not below the current
            // count, as after removing the last items, nothing is notified.
            int itemCount = this.adapter.getItemCount() - i;
            if (i >= 0 && i < this.adapter.getItemCount() && itemCount > 0) {
                this.adapter.notifyItemRangeChanged(i, itemCount);
            }
        }
    }
}
