/*
 * Wraps a list item view in the shared view holder base, but never fills it from bound data.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class LegendRecTitleVH extends DDCommonVH {
    public LegendRecTitleVH(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * Does not call the superclass bind, so the position and object passed in are ignored.
     */
    @Override
    public void onBind(int position, Object obj) {

    }
}
