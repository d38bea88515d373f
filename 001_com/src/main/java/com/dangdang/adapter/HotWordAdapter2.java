/*
 * Backs a list of hot-word chips whose row content depends on the type passed in: type 1 and type
 * 3 rows show plain strings, type 2 rows show a CategoryInfo name, and type 4 rows show a HotBrand
 * word. getView binds each row and, for types 1 to 3, attaches a HotWordClickListener2 that holds
 * the row's position. That listener reads this adapter's items, type, flags and context at click
 * time and calls back into saveSearchHistory and openSearch. setItems swaps the list that getCount
 * and getView read.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.HotBrand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class HotWordAdapter2 extends ArrayAdapter {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    private String[] colorSet;
    /**
     * Chooses which of two numbers HotWordClickListener2 logs with a tap; it does not change how
     * rows are bound.
     */
    boolean altPageFlag;
    private LayoutInflater inflater;
    /**
     * The element type must match type: String for 1 and 3, CategoryInfo for 2, and HotBrand for
     * 4, because getView and the click listener cast without checking.
     */
    List items;
    int type;
    /**
     * Appended as-is to the tracking detail logged on each tap, right after "searchtype=hotkey".
     */
    String extraParam = "";

    public static final class HotWordViewHolder {
        public TextView brandIdView;
        public TextView titleView;
    }

    public HotWordAdapter2(Context context, List objects, int type, boolean altPageFlag, String extraParam) {
        super(context, R.layout.product_list_top_item, objects);
        this.items = objects;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
        this.altPageFlag = altPageFlag;
        this.extraParam = extraParam;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        HotWordViewHolder holder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, patchRedirect, false, 912, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (view == null) {
            view = this.inflater.inflate(R.layout.product_list_top_item, null);
            holder = new HotWordViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.item_title);
            view.setTag(holder);
        } else {
            holder = (HotWordViewHolder) view.getTag();
        }
        if (this.type == 1) {
            this.colorSet = this.context.getResources().getStringArray(R.array.zhao_color_set_bg);
            holder.titleView.setText((String) this.items.get(position));
            holder.titleView.setBackgroundResource(R.drawable.fuxk_gray_btn_radius_selector);
            int length = this.colorSet.length;
        } else if (this.type == 2) {
            holder.titleView.setText(((CategoryInfo) this.items.get(position)).name);
        } else if (this.type == 3) {
            holder.titleView.setText((String) this.items.get(position));
        } else if (this.type == 4) {
            // Type 4 ignores any recycled view and inflates the brand layout on every bind,
            // tagging it with a fresh holder.
            view = this.inflater.inflate(R.layout.product_list_top_brand_item, null);
            HotWordViewHolder hotWordViewHolder = new HotWordViewHolder();
            hotWordViewHolder.titleView = (TextView) view.findViewById(R.id.item_title);
            hotWordViewHolder.brandIdView = (TextView) view.findViewById(R.id.brand_id);
            view.setTag(hotWordViewHolder);
            hotWordViewHolder.titleView.setText(((HotBrand) this.items.get(position)).hot_word);
            hotWordViewHolder.brandIdView.setText(((HotBrand) this.items.get(position)).hot_word);
        }
        // Type 4 rows, and rows of any type outside 1 to 4, get no click listener here.
        if (this.type == 1 || this.type == 3 || this.type == 2) {
            view.setOnClickListener(new HotWordClickListener2(this, position));
        }
        return view;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 914, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Counts this.items rather than the list ArrayAdapter was built with, so after setItems
        // the count follows the new list.
        return this.items.size();
    }

    public final void setItems(List items) {
        if (!PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 915, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        // A null observer is ignored instead of being passed on, because the platform's observable
        // would reject it with an IllegalArgumentException.
        if (!PatchProxy.proxy(new Object[]{dataSetObserver}, this, patchRedirect, false, 917, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported && dataSetObserver != null) {
            super.unregisterDataSetObserver(dataSetObserver);
        }
    }

    // Moves the keyword to the end of the stored comma-separated history, dropping the oldest entry once 50 are kept.
    final void saveSearchHistory(Context context, String keyword) {
        if (!PatchProxy.proxy(new Object[]{context, keyword}, this, patchRedirect, false, 916, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            // The whole history is one string under "key".
            SharedPreferences sharedPreferences = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
            // Entries are comma-separated and kept oldest first; an empty or absent value means
            // there is no history.
            String saved = sharedPreferences.getString("key", "");
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(saved)) {
                String[] entries = saved.split(",");
                for (int i = 0; i < entries.length; i++) {
                    // Every earlier copy of keyword is dropped here, so searching a word again
                    // moves it to the end instead of duplicating it; keyword must be non-null once
                    // any history exists.
                    if (!keyword.equals(entries[i])) {
                        sb.append(entries[i]);
                        sb.append(",");
                    }
                }
            }
            String others = sb.toString();
            if (!TextUtils.isEmpty(others)) {
                // Example: saved "a,b,c" with keyword "b" gives others "a,c,", which splits into 2
                // entries, so "a,c,b" is stored. With 50 other entries, the first entry and its
                // comma are cut off before appending, so the stored list stays at 50.
                if (others.split(",").length > 49) {
                    keyword = others.substring((others.split(",")[0] + ",").length()) + keyword;
                } else {
                    keyword = others + keyword;
                }
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("key", keyword);
            // commit writes to disk synchronously on the calling thread, which here is the click
            // handler.
            editor.commit();
        }
    }

    final void openSearch(String action, String categoryId, String keyword) {
        if (!PatchProxy.proxy(new Object[]{action, categoryId, keyword}, this, patchRedirect, false, 913, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            if ("list_category".equals(action)) {
                UrlDispatcher.getInstance().resolveAction(this.context, "category://cid=" + categoryId + "&key=" + keyword).start();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("cid", categoryId);
            bundle.putString("action", action);
            bundle.putString("keyword", keyword);
            UrlDispatcher.getInstance().resolveAction(this.context, "search://").withBundle(bundle).dispatch();
        }
    }
}
