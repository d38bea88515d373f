/*
 * ListView adapter that shows one text row per key of a LinkedHashMap and highlights the row at
 * DebugState.selectedIndex. Keys and values are copied into two parallel lists, in the map's
 * iteration order, when the adapter is built, so later changes to the map are not shown.
 * setSelectedPosition writes the shared index and asks the list to redraw, and getView reads the
 * index back to set each label's selected state.
 */
package com.dangdang.shakedebug.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.shakedebug.DebugState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class DebugItemAdapter extends BaseAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> titles = new LinkedList<>();
    private List<String> values = new LinkedList<>();

    private Context context;
    private LayoutInflater inflater;

    /**
     * Taking a LinkedHashMap makes the row order follow insertion order, which fillItems then
     * copies as it is.
     */
    public DebugItemAdapter(Context context,LinkedHashMap<String, String> dataMap){
        this.context = context;
        inflater = LayoutInflater.from(context);
        fillItems(dataMap);
    }

    /**
     * Appends both lists in one pass, so titles.get(i) and values.get(i) always come from the same
     * entry. A null map throws NullPointerException.
     */
    private void fillItems(HashMap<String, String> map){
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 38439, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        for(Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            titles.add(key);
            values.add(value);
        }
    }

    /**
     * The selection lives in the static DebugState.selectedIndex, so it outlives this adapter
     * and is shared with any other reader. Redraw only when it actually changes.
     */
    public final void setSelectedPosition(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 38441, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (DebugState.selectedIndex != position) {
            DebugState.selectedIndex = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Static, so callers can read the shared selection without holding an adapter.
     */
    public static int getSelectedPosition(){
        return DebugState.selectedIndex;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38442, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else if (titles == null) {
            return 0;
        }else {
            // The row count equals the number of map entries given at construction.
            return titles.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 38443, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        } else if (titles == null) {
            return null;
        }else {
            // Returns the row's title String. LinkedList.get walks the list, and a position out of
            // range throws IndexOutOfBoundsException.
            return titles.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the positions themselves; the rows never change after construction, so each id
        // keeps pointing at the same title.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, 38444, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ViewHolder viewHolder;
        // Only a new row is inflated and gets its label cached in a ViewHolder tag. Recycled rows
        // reuse that tag, so the tag must stay a ViewHolder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.shake_debug_item_left_list, parent, false);
            viewHolder.label = (TextView) convertView.findViewById(R.id.tv_left_action);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.label.setText(titles.get(position));
        // Both branches set the state because recycled views keep the state of the row they showed
        // last. For example, with selectedIndex 2, a view reused from row 2 to show row 5 would
        // otherwise stay highlighted.
        if (position == DebugState.selectedIndex) {
            viewHolder.label.setSelected(true);
        } else {
            viewHolder.label.setSelected(false);
        }

        return convertView;
    }

    /**
     * Caches the label so findViewById runs once for each inflated row, not on every bind.
     */
    static final class ViewHolder {
        TextView label;
    }
}
