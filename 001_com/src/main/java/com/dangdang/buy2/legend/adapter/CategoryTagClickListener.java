/*
 * Forwards a tag tap to the category tags adapter's listener, with the position fixed at
 * construction.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;

public final class CategoryTagClickListener implements View.OnClickListener {

    final LegendCategoryTagsAdapter adapter;
    final int position;

    CategoryTagClickListener(LegendCategoryTagsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onTagClick(position);
        }
    }
}
