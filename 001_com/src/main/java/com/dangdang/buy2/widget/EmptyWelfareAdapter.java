package com.dangdang.buy2.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The welfare home's list holds no rows of its own: all it shows stands in its header (the
 * NewWelfareIndexView's child layout), so the adapter only lets the list show that header.
 */
final class EmptyWelfareAdapter extends BaseAdapter {
    final NewWelfareIndexView view;

    EmptyWelfareAdapter(NewWelfareIndexView view) {
        this.view = view;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
