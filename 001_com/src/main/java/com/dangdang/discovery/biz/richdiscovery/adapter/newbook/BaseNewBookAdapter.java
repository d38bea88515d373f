/*
 * Keeps an in-memory list of models for a RecyclerView and pairs each change with the narrowest
 * matching notify call, so rows animate instead of fully redrawing. Subclasses supply view holders
 * and binding, reading rows through getItem and getItemCount. Single and bulk adds, index or item
 * removal, replacement and clearing all mutate the one internal list, and replaceAll falls back to
 * clear or addAll for empty cases. Every method except getItems first checks Robust's PatchProxy
 * for a patched replacement.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter.newbook;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNewBookAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and created up front, so the list itself is never null; getItems hands out this same
     * live instance.
     */
    private final List<M> items = new ArrayList<>();

    public void add(M item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 31800, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        items.add(item);
        // Notifies the last slot, e.g. a list of 3 grows to 4 and position 3 is reported as
        // inserted.
        notifyItemInserted(items.size() - 1);
    }

    public void add(int index, M item) {
        if (PatchProxy.proxy(new Object[]{index, item}, this, changeQuickRedirect, false, 31801,
                new Class[]{int.class, Object.class}, void.class).isSupported) {
            return;
        }
        // Unlike addAll(int, List), the index is not checked here, so ArrayList throws
        // IndexOutOfBoundsException for an index below 0 or above the size.
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void addAll(List<M> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 31802, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // A null or empty list is a no-op, so no zero-length range is ever notified.
        if (list == null || list.isEmpty()) {
            return;
        }

        // The old size is the first new position, e.g. 5 items plus 3 gives
        // notifyItemRangeInserted(5, 3).
        int formerSize = items.size();
        items.addAll(list);
        notifyItemRangeInserted(formerSize, list.size());
    }

    public void addAll(int index, List<M> list) {
        if (PatchProxy.proxy(new Object[]{index, list}, this, changeQuickRedirect, false, 31803,
                new Class[]{int.class, List.class}, void.class).isSupported) {
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }

        // An index equal to the size is accepted and appends; anything outside 0..size is silently
        // ignored.
        if (index < 0 || index > getItemCount()) {
            return;
        }

        items.addAll(index, list);
        notifyItemRangeInserted(index, list.size());
    }

    public void remove(M item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 31804, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        // Only the first element equal to item by equals is removed, since indexOf returns the
        // lowest matching position.
        if (contains(item)) {
            int index = items.indexOf(item);
            remove(index);
        }
    }

    public void remove(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 31805, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // Out-of-range indexes are ignored rather than thrown, which also covers the -1 that
        // indexOf would give for a missing item.
        if (index < 0 || index >= items.size()) {
            return;
        }
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void removeAll(List<M> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 31806, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // Removes every element equal to any element of list; the removed positions are not
        // tracked, so the whole data set is refreshed. ArrayList.removeAll throws
        // NullPointerException for a null list.
        items.removeAll(list);
        notifyDataSetChanged();
    }

    /**
     * list为空，相当于调用clear()
     */
    public final void replaceAll(List<M> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 31807, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // Passing the list from getItems would otherwise be cleared before being copied back,
        // leaving the adapter empty; here the data is kept and only redrawn.
        if (items == list) {
            notifyDataSetChanged();
            return;
        }

        if (list == null || list.isEmpty()) {
            clear();
            return;
        }

        // With nothing shown yet, inserting gives an insertion animation instead of a change
        // notification.
        if (items.isEmpty()) {
            addAll(list);
            return;
        }

        // Overlapping rows are reported as changed and the size difference as removed or inserted,
        // e.g. 5 to 3 gives changed(0, 3) and removed(3, 2), while 3 to 5 gives changed(0, 3) and
        // inserted(3, 2).
        int formerSize = items.size();
        int newSize = list.size();
        items.clear();
        items.addAll(list);

        if (formerSize > newSize) {
            notifyItemRangeChanged(0, newSize);
            notifyItemRangeRemoved(newSize, formerSize - newSize);
        } else if (formerSize == newSize) {
            notifyItemRangeChanged(0, newSize);
        } else {
            notifyItemRangeChanged(0, formerSize);
            notifyItemRangeInserted(formerSize, newSize - formerSize);
        }
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31808, new Class[0], void.class).isSupported) {
            return;
        }
        // The size is read before clearing so the removed range matches what the RecyclerView
        // still shows; an already empty list sends no notification.
        int size = items.size();
        if (size > 0) {
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    public int indexOf(M item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 31809,
                new Class[]{Object.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return items.indexOf(item);
    }

    public boolean contains(M item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 31810,
                new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return items.contains(item);
    }

    public boolean containsAll(List<M> otherListToCheck) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{otherListToCheck}, this, changeQuickRedirect, false, 31811,
                new Class[]{List.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return items.containsAll(otherListToCheck);
    }

    /**
     * No bounds check, so a position outside 0..size-1 throws from ArrayList.get.
     */
    public M getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31812,
                new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return (M) result.result;
        }
        return items.get(position);
    }

    /**
     * Returns the live list; changing it directly bypasses all notify calls, so the RecyclerView
     * must then be refreshed by the caller.
     */
    public List<M> getItems() {
        return items;
    }

    public boolean isEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31813, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31814, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }


}
