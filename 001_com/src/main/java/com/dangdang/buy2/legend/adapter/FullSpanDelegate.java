/*
 * Makes wide items span the whole row after binding when the data source is in pool view mode,
 * using LegendSpanSize's view-type table to decide which items are wide.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.listener.ItemInterceptor;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legend.data.LegendDataSource;

public final class FullSpanDelegate implements ItemInterceptor {

    private LegendDataSource mode;

    public FullSpanDelegate(LegendDataSource mode) {
        this.mode = mode;
    }

    @Override
    public final void afterBind(DDCommonVH ddCommonVH, int i, Object t) {
        BaseModel data = (BaseModel) t;
        // Example: in pool mode a viewType of 7 maps to span 2 and is stretched, while viewType 2
        // maps to 1 and is left alone; other modes change nothing.
        if (mode.getViewMode() == LegendDataSource.ViewMode.POOL
                && LegendSpanSize.spanForViewType(data.viewType) == 2) {
            ViewGroup.LayoutParams layoutParams = ddCommonVH.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                params.setFullSpan(true);
            } else {
                // Params of another type are copied into new staggered-grid params and set back on
                // the view, since setFullSpan exists only on that type.
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(layoutParams);
                params.setFullSpan(true);
                ddCommonVH.itemView.setLayoutParams(params);
            }
        }
    }

    @Override
    public final void beforeBind(int i, Object t) {

    }
}
