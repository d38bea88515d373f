/*
 * Base RecyclerView adapter that keeps its own list of items and reports each change to
 * RecyclerView with the narrowest notification it can, instead of a full refresh. Subclasses
 * supply the view holders and the binding, and read items through getItem. Changes should go
 * through the add, remove, replace and clear methods, which keep the list and the notifications in
 * step.
 */
package com.dangdang.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class NormalAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owned by the adapter: incoming lists are copied in with addAll, so later changes to a
     * caller's list do not reach it.
     */
    private List<M> items = new ArrayList();

    public final void addItem(M m) {
        if (!PatchProxy.proxy(new Object[]{m}, this, patchRedirect, false, 788, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.items.add(m);
            // The notification is sent after the add, so size - 1 is the new item's index.
            notifyItemInserted(this.items.size() - 1);
        }
    }

    public final void addItems(List<M> list) {
        // A null or empty list is ignored and sends no notification.
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 790, new Class[]{List.class}, Void.TYPE).isSupported && list != null && !list.isEmpty()) {
            int size = this.items.size();
            this.items.addAll(list);
            // For example, with 3 items and 2 added, the inserted range starts at 3 with a count
            // of 2.
            notifyItemRangeInserted(size, this.items.size() - size);
        }
    }

    public final void removeItem(M m) {
        if (PatchProxy.proxy(new Object[]{m}, this, patchRedirect, false, 792, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        PatchProxyResult result = PatchProxy.proxy(new Object[]{m}, this, patchRedirect, false, 798, new Class[]{Object.class}, Boolean.TYPE);
        // The contains check goes through its own patch hook; otherwise it uses the list's
        // equals-based contains.
        if (result.isSupported ? ((Boolean) result.result).booleanValue() : this.items.contains(m)) {
            // indexOf finds the first equal item, so with duplicates only the first one is
            // removed.
            int indexOfItem = this.items.indexOf(m);
            if (!PatchProxy.proxy(new Object[]{new Integer(indexOfItem)}, this, patchRedirect, false, 793, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && indexOfItem >= 0 && indexOfItem < this.items.size()) {
                this.items.remove(indexOfItem);
                notifyItemRemoved(indexOfItem);
            }
        }
    }

    public final void replaceItems(List<M> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 795, new Class[]{List.class}, Void.TYPE).isSupported) {
            // For the same instance, clearing would also empty the source before addAll, so only a
            // full refresh is sent.
            if (this.items == list) {
                notifyDataSetChanged();
            } else if (list == null || list.isEmpty()) {
                clearItems();
            } else if (this.items.isEmpty()) {
                addItems(list);
            } else {
                int size = this.items.size();
                int size2 = list.size();
                this.items.clear();
                this.items.addAll(list);
                // Rows are reused position by position: shared positions are reported as changed,
                // and the rest as removed or inserted. For example, 5 old and 3 new items give
                // changed 0 to 2 and removed 3 to 4, while 3 old and 5 new give changed 0 to 2 and
                // inserted 3 to 4.
                if (size > size2) {
                    notifyItemRangeChanged(0, size2);
                    notifyItemRangeRemoved(size2, size - size2);
                } else if (size == size2) {
                    notifyItemRangeChanged(0, size2);
                } else {
                    notifyItemRangeChanged(0, size);
                    notifyItemRangeInserted(size, size2 - size);
                }
            }
        }
    }

    public final void clearItems() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 796, new Class[0], Void.TYPE).isSupported) {
            int size = this.items.size();
            // Nothing is sent when the list is already empty.
            if (size > 0) {
                this.items.clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    public final int indexOfItem(M m) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{m}, this, patchRedirect, false, 797, new Class[]{Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns -1 when no equal item is present.
        return this.items.indexOf(m);
    }

    public final M getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 800, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (M) result.result;
        }
        // An index outside 0 to size - 1 throws from the list.
        return this.items.get(i);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 801, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.items != null) {
            return this.items.size();
        } else {
            return 0;
        }
    }
}
