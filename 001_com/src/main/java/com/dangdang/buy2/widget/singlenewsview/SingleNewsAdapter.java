package com.dangdang.buy2.widget.singlenewsview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the rows that a SingleNewsView shows one at a time.
 *
 * @param <T> the item type
 */
public abstract class SingleNewsAdapter<T> {
    protected List<T> items = new ArrayList<>();
    SingleNewsView newsView;

    /**
     * Builds or rebinds the row for position; convertView is a row this adapter made before, or null.
     */
    public abstract View getView(int position, View convertView);

    public void setData(List<T> data) {
        items = data == null ? new ArrayList<T>() : data;
        refresh();
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Rebinds the row that the attached view shows now.
     */
    public void refresh() {
        if (newsView != null) {
            newsView.showCurrent();
        }
    }
}
