/*
 * ArrayAdapter subclass that shows a list of strings, one per row, each in the single text view of
 * the order item layout. getCount, getItem and getView read the items list and the inflater field
 * directly instead of the ArrayAdapter's own storage, so both fields must be set before the
 * adapter is used. Rows are reused through a holder kept in each view's tag. Each overridden
 * method first lets PatchProxy supply the result.
 */
package com.dangdang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class OrderTextAdapter extends ArrayAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    private ArrayList<String> items;

    private final class OrderTextViewHolder {
        TextView textView;

        private OrderTextViewHolder() {
        }
    }

    protected OrderTextAdapter() {
        // Passes no context and no resource id to ArrayAdapter; the overrides below do the
        // counting and the inflation themselves.
        super(null, 0);
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 189, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The row count follows the size of items, with one row per string.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 190, new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, viewGroup}, this, changeQuickRedirect, false, 188,
                new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        OrderTextViewHolder orderTextViewHolder;
        View view = convertView;
        if (convertView == null) {
            // Inflated with no parent. The holder keeps the text view so that later binds of this
            // row skip findViewById.
            view = this.inflater.inflate(R.layout.dd_caipiao_order_item, null);
            orderTextViewHolder = new OrderTextViewHolder();
            orderTextViewHolder.textView = (TextView) view.findViewById(R.id.dd_caipiao_order_textview);
            view.setTag(orderTextViewHolder);
        } else {
            orderTextViewHolder = (OrderTextViewHolder) convertView.getTag();
        }
        // Every bind sets the text for the current position, overwriting whatever a recycled row
        // showed before.
        orderTextViewHolder.textView.setText(this.items.get(position));
        return view;
    }
}
