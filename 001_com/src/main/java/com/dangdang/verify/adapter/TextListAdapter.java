/*
 * Shows an ArrayList of strings as list rows, each built from one layout holding a text view and a
 * divider. getView reuses a recycled row through the holder kept in its tag, writes the string
 * into the text view and also stores it as that view's tag, then attaches the shared click and
 * long-click listeners so a handler can read the tapped string back from the view. A listener set
 * later only reaches rows bound after that. getCount, getItem and getView first let PatchProxy
 * supply a result in place of their own body.
 */
package com.dangdang.verify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.business.ResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {

    /**
     * Static hook that PatchProxy reads at the start of each guarded method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up in getCount
     * and getView on the next refresh.
     */
    private ArrayList<String> items;


    /**
     * Shared by every row's text view; the view passed to it carries that row's string as its tag.
     */
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public final void setClickListener(View.OnClickListener clickListener) {

        this.clickListener = clickListener;
    }

    public final void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public TextListAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        // Built once from the given context and reused for every new row.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33850, new Class[0], Integer.TYPE);
        if (result.isSupported)
            return (Integer) result.result;

        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33851, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported)
            return result.result;

        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so a row's id changes when items move.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 33852, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported)
            return (View) result.result;

        ViewHolder holder = null;
        // No recycled row: inflate one and cache its child views in a holder on the row's tag, so
        // reuse skips the findViewById lookups.
        if (null == convertView) {
            holder = new ViewHolder();

            // Inflated with a null parent, so the layout root's params are not resolved against
            // the list.
            convertView = inflater.inflate(ResourceIds.LayoutRes2.textListItem, null);
            holder.titleView = (TextView) convertView.findViewById(ResourceIds.IdRes2.itemText);
            holder.dividerView = convertView.findViewById(ResourceIds.IdRes2.itemDivider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Read through getItem, so a patched getItem also changes the shown text.
        String text = (String) this.getItem(position);
        holder.titleView.setText(text);
        holder.titleView.setTag(text);
        // Set on each bind, so a recycled row picks up the current listeners.
        holder.titleView.setOnClickListener(clickListener);
        holder.titleView.setOnLongClickListener(longClickListener);

        // the last row has no divider
        if (items.size() == position + 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            // Reset to visible because a recycled row may have been the last one before; with 3
            // items only position 2 matches 3 == 2 + 1 and hides its divider.
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Per-row cache of child views, kept in the row's tag.
     */
    final class ViewHolder {
        TextView titleView;
        View dividerView;
    }

}
