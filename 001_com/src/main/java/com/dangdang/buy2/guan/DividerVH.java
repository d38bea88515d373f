/*
 * Holds a plain divider row: no views are looked up, and bind and recycle leave it untouched.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;

public class DividerVH extends BaseVH {

    public DividerVH(View itemView) {
        super(itemView);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(Context context, GuanInfo info) {
    }

}
