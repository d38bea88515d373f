/*
 * Funnels adapter change notifications into one onDataChanged hook. Full changes and item range
 * changes, insertions and removals each call the super method and then onDataChanged, so a
 * subclass reacts to any content change without tracking positions. Range changes with a payload
 * reach onItemRangeChanged through the base class, while moves are not overridden and do not call
 * the hook.
 */
package com.dangdang.buy2.index.main;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class MixTopicObserver extends RecyclerView.AdapterDataObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onChanged() {
        // When a hot patch handles this call, neither the super call nor onDataChanged runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onChanged();
        onDataChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        if (PatchProxy.proxy(new Object[]{positionStart, itemCount}, this, changeQuickRedirect, false, 16508,
                new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The range is dropped: onDataChanged takes no arguments, so changing 3 items at 5 and
        // changing 1 at 0 lead to the same call.
        super.onItemRangeChanged(positionStart, itemCount);
        onDataChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (PatchProxy.proxy(new Object[]{positionStart, itemCount}, this, changeQuickRedirect, false, 16509,
                new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called after the insertion is announced, so the adapter already includes the new items
        // when the hook runs.
        super.onItemRangeInserted(positionStart, itemCount);
        onDataChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (PatchProxy.proxy(new Object[]{positionStart, itemCount}, this, changeQuickRedirect, false, 16510,
                new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called after the removal is announced; the removed positions are not passed on.
        super.onItemRangeRemoved(positionStart, itemCount);
        onDataChanged();
    }

    /**
     * 适配器数据发生任何变化时调用
     */
    public abstract void onDataChanged();
}
