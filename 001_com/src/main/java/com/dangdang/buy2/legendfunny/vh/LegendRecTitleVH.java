/*
 * Wraps a static item view; onBind sets nothing, so the row always shows exactly what its layout
 * defines.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

/**
 * 推荐title
 */

public class LegendRecTitleVH extends DDCommonVH {

    public LegendRecTitleVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(int position, Object data) {
    }
}
