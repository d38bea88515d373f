/*
 * Chooses each editing row's layout from the item's index field, which is used directly as the
 * row's view type.
 */
package com.dangdang.buy2.agilemydang.adapter;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileBaseInfo;

import org.byteam.superadapter.IMulItemViewType;

/**
 * adapter typeProvider
 */
public final class AgileCardEditingTypeProvider implements IMulItemViewType {
    /**
     * adapter
     */
    final AgileCardEditingAdapter adapter;

    /**
     * 构造
     *
     * @param adapter adapter
     */
    AgileCardEditingTypeProvider(AgileCardEditingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getItemViewType(int position, Object item) {
        // The index has to lie between 0 and 4 to match the five types reported below.
        return ((AgileBaseInfo) item).index;
    }

    @Override
    public final int getViewTypeCount() {
        return 5;
    }

    @Override
    public final int getLayoutId(int viewType) {
        switch (viewType) {
            // Types 3 and 4 share the empty-tips layout, and 0 is the title row. Every other type,
            // such as 1 and 2 set by the select and delete listeners, uses the card layout.
            case 3:
            case 4:
                return R.layout.agile_card_editing_empty_item;
            case 0:
                return R.layout.agile_card_editing_title_item;
            default:
                return R.layout.agile_card_editing_card_item;
        }
    }
}
