/*
 * Keeps an adapter's items in its own ArrayList and leaves view creation and binding to
 * subclasses, which read rows through getItem. Every mutator changes the list and then calls
 * notifyDataSetChanged, so any change redraws the whole list instead of animating single items.
 */
package com.dangdang.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;

public abstract class RecyclerArrayAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static ChangeQuickRedirect quickRedirect; 
    private ArrayList<M> items = new ArrayList<>();

    public RecyclerArrayAdapter() {
        // RecyclerView throws IllegalStateException if stable-id mode changes after an observer is
        // registered, so it is switched on here in the constructor.
        this.setHasStableIds(true);
    }

    public final void add(M object) {
        if(PatchProxy.proxy(new Object[]{object}, this, quickRedirect, false, 1027, new Class[]{Object.class}, void.class).isSupported){
            return;
        }
        this.items.add(object);
        this.notifyDataSetChanged();
    }

    /**
     * index must lie in 0..size; otherwise ArrayList throws IndexOutOfBoundsException before any
     * notify.
     */
    public final void insert(int index, M object) {
        if(PatchProxy.proxy(new Object[]{index, object}, this, quickRedirect, false, 1028, new Class[]{int.class, Object.class}, void.class).isSupported){
            return;
        }
        this.items.add(index, object);
        this.notifyDataSetChanged();
    }

    public final void addAll(Collection<? extends M> collection) {
        if(PatchProxy.proxy(new Object[]{collection}, this, quickRedirect, false, 1029, new Class[]{Collection.class}, void.class).isSupported){
            return;
        }
        // A null collection is ignored and triggers no refresh.
        if(collection != null) {
            this.items.addAll(collection);
            this.notifyDataSetChanged();
        }

    }

    public final void insertAll(int index, Collection<? extends M> collection) {
        if(PatchProxy.proxy(new Object[]{index, collection}, this, quickRedirect, false, 1030, new Class[]{int.class, Collection.class}, void.class).isSupported){
            return;
        }
        if(collection != null) {
            this.items.addAll(index, collection);
            this.notifyDataSetChanged();
        }

    }

    public final void clear() {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1032, new Class[0], void.class).isSupported){
            return;
        }
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public final void remove(M object) {
        if(PatchProxy.proxy(new Object[]{object}, this, quickRedirect, false, 1033, new Class[]{Object.class}, void.class).isSupported){
            return;
        }
        // Removes only the first equal element, and still notifies when nothing matched.
        this.items.remove(object);
        this.notifyDataSetChanged();
    }

    public final void removeAll(Collection<? extends M> collection) {
        if(PatchProxy.proxy(new Object[]{collection}, this, quickRedirect, false, 1034, new Class[]{Collection.class}, void.class).isSupported){
            return;
        }
        // There is no null check here, unlike addAll, and ArrayList.removeAll throws
        // NullPointerException for a null collection.
        this.items.removeAll(collection);
        this.notifyDataSetChanged();
    }

    public final M getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 1035, new Class[]{int.class}, Object.class);
        if(result.isSupported){
            return (M) result.result;

        }
        return this.items.get(position);
    }

    /**
     * Returns the live backing list, so changes made through it appear only after the caller
     * notifies the adapter.
     */
    public final ArrayList<M> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 1036, new Class[0], int.class);
        if(result.isSupported){
            return (Integer) result.result;

        }
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves: after insert(0, x), the item that was at position 0
        // reports id 1.
        return (long)position;
    }
}
