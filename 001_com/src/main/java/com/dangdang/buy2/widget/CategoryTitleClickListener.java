package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;

/**
 * Routes the channel title bar's back, search and share buttons to its action listener; taps are
 * ignored while none is set.
 */
final class CategoryTitleClickListener implements View.OnClickListener {
    final CategoryGuanTitleLayout titleLayout;

    CategoryTitleClickListener(CategoryGuanTitleLayout titleLayout) {
        this.titleLayout = titleLayout;
    }

    @Override
    public final void onClick(View view) {
        CategoryGuanTitleLayout.ActionListener listener = titleLayout.listener;
        if (listener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.search_back_iv) {
            listener.onBack();
        } else if (id == R.id.etv_category_search) {
            listener.onSearch();
        } else {
            listener.onClick(view);
        }
    }
}
