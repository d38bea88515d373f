package com.dangdang.adapter;

import android.view.View;

/**
 * The text grid's toggle cell: expands or collapses the grid.
 */
final class SecondTextExpandClickListener implements View.OnClickListener {
    final ConciseSecondTextAdapter adapter;

    SecondTextExpandClickListener(ConciseSecondTextAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.expanded = !adapter.expanded;
        adapter.notifyDataSetChanged();
    }
}
