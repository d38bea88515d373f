/*
 * Backs an Android list widget with an in-memory ArrayList, leaving the row views to subclasses.
 * Callers fill the list through addItems and clear it through clearItems, and each of these asks
 * the widget to redraw. getCount, getItem and getView then read the same list when the widget asks
 * for rows. Every method except getItemId first offers the call to PatchProxy; when a patch
 * reports that it handled the call, its result is returned instead of running the body.
 */
package com.dangdang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * Holds the redirect that PatchProxy consults on each call; while it is null, every method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected final ArrayList<T> items = new ArrayList<>();

    public final void addItems(List<T> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 6, new Class[]{List.class}, Void.TYPE).isSupported && list != null) {
            // Grows the capacity to the combined size before appending, for example 10 + 50 = 60.
            // A null list is ignored and triggers no redraw.
            this.items.ensureCapacity(this.items.size() + list.size());
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public final void clearItems() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13, new Class[0], Void.TYPE).isSupported) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.items.size();
    }

    @Override
    public T getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 15, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // An index past the end returns null instead of throwing, for example i = 3 with 3 items.
        // Callers must still pass i >= 0.
        if (i > this.items.size() - 1) {
            return null;
        }
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 16, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getItemView(i, view, viewGroup);
    }

    /**
     * Subclasses build or reuse the row for position i here; as with any Android adapter, the
     * passed view may be null.
     */
    public abstract View getItemView(int i, View view, ViewGroup viewGroup);
}
