/*
 * Shows a list of strings, one TextView row per entry, and reuses recycled rows through a small
 * view holder. setItems stores the list without calling notifyDataSetChanged, so rows change only
 * when the caller asks for a redraw. getItems returns that same stored list object. A null list
 * counts as empty, so no rows are requested before setItems has been called.
 */
package com.dangdang.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class StringListAdapter extends BaseAdapter {

    public StringListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        // When a PatchProxy patch handles this call, its result replaces the count computed below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25759, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list reports 0 rows, so getView and getItem are never asked for a position.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 25760, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // There is no null check, because positions only come from the range that getCount
        // reports.
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 25761, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        StringListAdapter.StringViewHolder holder;
        if (convertView == null) {
            holder = new StringListAdapter.StringViewHolder();
            // Passing the parent with attachToRoot false lets the row's layout parameters from its
            // XML apply, while the list adds the row itself.
            v = LayoutInflater.from(this.context).inflate(DiscoveryResources.LayoutRes2.string_list_item,
                    parent, false);
            holder.label = (TextView) v.findViewById(DiscoveryResources.IdRes2.string_item_text);
            v.setTag(holder);
        } else {
            v = convertView;
            // A recycled row carries the holder stored in its tag when it was first inflated.
            holder = (StringViewHolder) v.getTag();
        }
        // Every bind overwrites the label, so a recycled row never keeps the text from its
        // previous position.
        holder.label.setText(items.get(position));
        return v;
    }

    public final List<String> getItems() {
        return items;
    }

    /**
     * The list is stored by reference, so later changes to it appear on the next redraw without
     * another call.
     */
    public final void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * Caches the label so findViewById runs only once per inflated row.
     */
    final class StringViewHolder {
        TextView label;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<String> items;
}
