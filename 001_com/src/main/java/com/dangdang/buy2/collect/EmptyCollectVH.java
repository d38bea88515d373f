/*
 * Row holder that inflates collect_empty_layout_vh and binds no data.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;

public class EmptyCollectVH extends DDLayoutVH {
    public EmptyCollectVH(Context context, View view) {
        super(context, view);
    }

    /**
     * Binding does nothing, so every row of this type looks the same.
     */
    @Override public void onBind(int i, Object o) {

    }

    @Override public final int layoutId() {
        return R.layout.collect_empty_layout_vh;
    }
}
