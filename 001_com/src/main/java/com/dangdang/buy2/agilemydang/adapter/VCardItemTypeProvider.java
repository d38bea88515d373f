/*
 * Picks a gift-card row's layout from the entry's viewType field: 1 gives the empty view, and any
 * other value gives the card item layout.
 */
package com.dangdang.buy2.agilemydang.adapter;

import com.dangdang.buy2.R;
import com.dangdang.model.GiftCardEntity;

import org.byteam.superadapter.IMulItemViewType;

public final class VCardItemTypeProvider implements IMulItemViewType {
    /**
     * adapter
     */
    final VCardAdapter adapter;

    /**
     * 构造
     *
     * @param adapter adapter
     */
    VCardItemTypeProvider(VCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getItemViewType(int position, Object item) {
        // The field is read as is; any value other than 1 falls into the card layout, in line with
        // the two types reported.
        return ((GiftCardEntity.DdmoneyListBean) item).viewType;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.v_card_empty_view : R.layout.agile_v_card_item;
    }
}
