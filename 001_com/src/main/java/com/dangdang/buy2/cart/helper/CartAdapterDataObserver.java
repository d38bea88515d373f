/*
 * Funnels the full-change, range-change, insert and remove callbacks of a RecyclerView adapter
 * into one abstract onDataChanged, so a subclass reacts to all of them the same way. Moves are not
 * forwarded, because onItemRangeMoved is not overridden.
 */
package com.dangdang.buy2.cart.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class CartAdapterDataObserver extends RecyclerView.AdapterDataObserver {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Super runs first to keep the default handling. The positions and counts of range
        // callbacks are dropped, since onDataChanged takes no arguments.
        super.onChanged();
        onDataChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        if (PatchProxy.proxy(new Object[]{positionStart, itemCount}, this, changeQuickRedirect, false, 7550, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemRangeChanged(positionStart, itemCount);
        onDataChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (PatchProxy.proxy(new Object[]{positionStart, itemCount}, this, changeQuickRedirect, false, 7551, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemRangeInserted(positionStart, itemCount);
        onDataChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (PatchProxy.proxy(new Object[]{positionStart, itemCount}, this, changeQuickRedirect, false, 7552, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onItemRangeRemoved(positionStart, itemCount);
        onDataChanged();
    }

    /**
     * Called once per forwarded notification, so several notify calls in a row call it several
     * times.
     */
    public abstract void onDataChanged();
}
