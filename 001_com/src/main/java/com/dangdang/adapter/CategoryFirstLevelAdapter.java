/*
 * Backs a single-choice list of first-level categories. setData copies the given list into its own
 * rows and redraws. getView inflates or reuses a row, sets its title and picks the background from
 * the parent list's checked position. release empties the rows and drops the activity reference.
 * The highlight reads the checked state only at draw time, so changing the checked item needs a
 * redraw before it shows.
 */
package com.dangdang.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.CategoryFirstLevelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The concise category page's first-level list: one title row per category; the checked row
 * (single choice in its ListView) is drawn highlighted.
 */
public final class CategoryFirstLevelAdapter extends BaseAdapter {
    private Activity activity;
    private final List<CategoryFirstLevelInfo> items = new ArrayList<>();

    public CategoryFirstLevelAdapter(Activity activity) {
        this.activity = activity;
    }

    public final void setData(List<CategoryFirstLevelInfo> list) {
        // The list is copied, not kept, so later changes to the caller's list don't reach the
        // rows; a null list leaves the rows empty.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Drops the rows and the page, when the page goes. */
    public final void release() {
        items.clear();
        activity = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CategoryFirstLevelInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.category_main_item, parent, false);
        TextView title = (TextView) view.findViewById(R.id.title_tv);
        title.setText(getItem(position).title);
        // A parent that is not an AbsListView has no checked state, so every row then gets the
        // grey background.
        boolean checked = parent instanceof AbsListView && ((AbsListView) parent).isItemChecked(position);
        view.setBackgroundResource(checked ? R.color.white : R.color.grey_logistics_bg);
        return view;
    }
}
