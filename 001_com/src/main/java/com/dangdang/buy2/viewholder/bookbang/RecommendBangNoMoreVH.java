/*
 * Holds a fixed end-of-list row. onBind ignores both arguments, so the inflated layout is shown
 * unchanged.
 */
package com.dangdang.buy2.viewholder.bookbang;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class RecommendBangNoMoreVH extends DDCommonVH {
    public RecommendBangNoMoreVH(Context context, View view) {
        super(context, view);
    }

    @Override
    public void onBind(int i, Object obj) {
    }
}
