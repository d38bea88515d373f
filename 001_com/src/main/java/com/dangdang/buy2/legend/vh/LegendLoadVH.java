/*
 * A view holder that ignores the bound position and item, so its view stays as constructed.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class LegendLoadVH extends DDCommonVH {
    /**
     * Reused holders keep their view unchanged.
     */
    @Override
    public void onBind(int position, Object object) {
        //ignore
    }

    public LegendLoadVH(Context context, View view) {
        super(context, view);
    }
}
