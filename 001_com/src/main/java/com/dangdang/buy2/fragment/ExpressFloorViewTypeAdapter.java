/*
 * Maps each ExpressFloorModel in LogisticsQueryFragmentB's list to one of four row layouts. The
 * item's own viewType field picks the type, and getLayoutId turns that type into a layout
 * resource.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.R;
import com.dangdang.model.ExpressFloorModel;

import org.byteam.superadapter.IMulItemViewType;

public final class ExpressFloorViewTypeAdapter implements IMulItemViewType {
    final LogisticsQueryFragmentB fragment;

    ExpressFloorViewTypeAdapter(LogisticsQueryFragmentB logisticsQueryFragmentB) {
        this.fragment = logisticsQueryFragmentB;
    }

    @Override // org.byteam.superadapter.IMulItemViewType
    public final int getItemViewType(int i, Object obj) {
        // Every item must be an ExpressFloorModel or the cast throws; the position argument is not
        // used.
        return ((ExpressFloorModel) obj).viewType;
    }

    @Override // org.byteam.superadapter.IMulItemViewType
    public final int getLayoutId(int i) {
        // Types 0 to 3 match the count of 4 from getViewTypeCount; any other viewType yields
        // layout id 0.
        switch (i) {
            case 0:
                return R.layout.logistics_item_new_b;
            case 1:
                return R.layout.agile_mydd_recommend_view;
            case 2:
                return R.layout.logistics_recommend_divider;
            case 3:
                return R.layout.logistics_lotter_layout;
            default:
                return 0;
        }
    }

    @Override // org.byteam.superadapter.IMulItemViewType
    public final int getViewTypeCount() {
        return 4;
    }
}
