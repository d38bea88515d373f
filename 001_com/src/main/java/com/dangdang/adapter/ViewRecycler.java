/*
 * Contract for a recycler of item views: item count, row and column counts, selected index and
 * item view access.
 */
package com.dangdang.adapter;

import android.view.View;

public interface ViewRecycler {
    int getCount();

    int getRowCount();

    int getColumnCount();

    int getSelectedIndex();

    View getItemView(final int position);

    void addItemView(final View view);

    void removeItemView(View view);
}
