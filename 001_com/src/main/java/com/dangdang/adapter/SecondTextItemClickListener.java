package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.ConciseGroupSubCategory;

/**
 * A tap on a cell of the text grid: a padding cell does nothing; a category cell is marked
 * selected, recorded among the common categories and handed to the group's listener, which opens
 * it.
 */
final class SecondTextItemClickListener implements View.OnClickListener {
    final ConciseSecondTextAdapter adapter;
    final ConciseGroupSubCategory category;
    final int position;

    SecondTextItemClickListener(ConciseSecondTextAdapter adapter, ConciseGroupSubCategory category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (category == null || category.isBlank) {
            return;
        }
        adapter.selectedPosition = position;
        new ConciseSecondTextAdapter.CategoryRequestThread(adapter.context, category).start();
        if (adapter.titleBinder != null) {
            adapter.titleBinder.onCategoryClick(category);
        }
    }
}
