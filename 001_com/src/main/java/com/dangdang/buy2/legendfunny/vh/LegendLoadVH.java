/*
 * Wraps a static item view; onBind sets nothing, so the row always shows exactly what its layout
 * defines.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

/**
 * 加载更多view holder
 */

public class LegendLoadVH extends DDCommonVH {

    public LegendLoadVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(int position, Object data) {
    }
}
