package com.dangdang.adapter;

import com.dangdang.buy2.listener.GroupTitleBinder;
import com.dangdang.model.ConciseGroupSubCategory;

/**
 * A tap on a row of the vertical sub-category list: marks it selected, records the category among
 * the common categories and hands it to the group's listener, which opens it.
 */
final class ConciseGroupClickUtil {
    private ConciseGroupClickUtil() {
    }

    static void resetClick(int position, ConciseGroupSubCategory item, GroupTitleBinder listener, ConciseSecondVerticalShowAdapter adapter) {
        if (item == null || item.isExpandedButton) {
            return;
        }
        adapter.selectedPosition = position;
        adapter.selectedId = item.cid;
        adapter.selectedName = item.title;
        adapter.new CategoryInfoThread(adapter.context, item).start();
        if (listener != null) {
            listener.onCategoryClick(item);
        }
        adapter.notifyDataSetChanged();
    }
}
