/*
 * Supplies a ListView-style list of return methods, one text row per string in items. getView
 * reuses a recycled row when Android passes one. It keeps the row's TextView and ImageView in a
 * holder stored as the view's tag, so findViewById runs only when a row is first inflated. Each
 * public method except getItemId first asks PatchProxy whether to substitute its result.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 退货方式列表
 */
public final class ReturnWayAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeRedirect;
    private Context context;
    private List<String> items;
    private LayoutInflater inflater;

    public ReturnWayAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 380, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // A null list counts as empty, so the list shows no rows rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 381, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just positions, so they are not stable across changes to items.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ReturnWayViewHolder holder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), view, parent}, this, changeRedirect, false, 382, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Inflate and look up child views only for a new row; recycled rows bring their holder
        // back through getTag.
        if (view == null) {
            holder = new ReturnWayViewHolder();
            view = inflater.inflate(R.layout.item_return_way, null);
            holder.textView = (TextView) view.findViewById(R.id.tv_return_way);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_way);
            view.setTag(holder);
        } else {
            holder = (ReturnWayViewHolder) view.getTag();
        }
        // Runs on both paths, so a recycled row always shows the text for its new position.
        holder.textView.setText(items.get(position));
        return view;
    }

    /**
     * Caches the two child views of one row so rebinding needs no lookup.
     */
    final class ReturnWayViewHolder {
        TextView textView;
        ImageView iconView;

        ReturnWayViewHolder() {
        }
    }
}
