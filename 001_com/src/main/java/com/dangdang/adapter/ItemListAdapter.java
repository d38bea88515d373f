/*
 * Generic list adapter base that keeps its own item list and leaves row creation and binding to
 * subclasses. getView asks createViewHolder for a holder for the position and sets that position
 * on it. It then looks up the item with getItem, passes both to bindViewHolder and returns the
 * holder's item view. The list starts empty, grows through addItems and empties through clear, and
 * both of these redraw the list. The view type count comes from multiTypeSupport when one is set,
 * and is 1 otherwise.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T, H extends CommonViewHolder> extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    protected Context context;
    protected List<T> data;
    protected int layoutRes;

    /**
     * Optional; when it is null the adapter reports a single view type.
     */
    protected ItemTypeProvider<T> multiTypeSupport;

    public ItemListAdapter(Context context, int layoutRes, List<T> list) {
        this.context = context;
        this.layoutRes = layoutRes;
        // Starts from a new empty list, so rows come only from addItems.
        this.data = new ArrayList();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 100, new Class[0],
                Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            return data.size();
        }
    }

    @Override
    public T getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 101,
                new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        } else if (position >= data.size()) {
            // Positions past the end yield null instead of throwing, so bindViewHolder can receive
            // a null item; negative positions still throw.
            return null;
        } else {
            return data.get(position);
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 102, new Class[0],
                Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (multiTypeSupport != null) {
            return multiTypeSupport.getTypeCount();
        } else {
            return 1;
        }

    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false,
                103, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (multiTypeSupport != null) {
            data.get(position);
            return multiTypeSupport.getSpanCount();
        } else if (position >= data.size()) {
            return 0;
        } else {
            return 0;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                patchRedirect, false, 104, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Subclasses decide in createViewHolder whether to reuse convertView; the position is set
        // before binding so bind code can read it from the holder.
        final H holder = createViewHolder(position, convertView, parent);
        holder.setPosition(position);
        final T item = getItem(position);
        if (CommonViewHolder.isNewlyCreated()) {
            getViewTypeCount();
        }
        bindViewHolder(holder, item);

        return holder.getItemView();
    }

    public final void addItems(List<T> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 108, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        } else {
            // Appends after the existing items in list order, then redraws the rows.
            data.addAll(list);
            notifyDataSetChanged();
        }

    }

    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 116, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            data.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public boolean isEnabled(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false,
                117, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Rows at or past the end of the data are reported as not clickable.
            return position < data.size();
        }
    }

    /**
     * Returns the holder for the given position, reusing the convert view where possible.
     */
    public abstract H createViewHolder(int position, View convertView, ViewGroup parent);

    /**
     * Fills the holder's views with the given item.
     */
    public abstract void bindViewHolder(H holder, T item);
}
