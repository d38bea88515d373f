/*
 * Supplies a fixed layout for a spacer row; onBind is empty because the row shows no data.
 */
package com.dangdang.buy2.redorder.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;

public class RedOrderHeightVH extends DDLayoutVH {
    public RedOrderHeightVH(Context context, View root) {
        super(context, root);
    }

    @Override
    public int layoutId() {
        return R.layout.red_order_item_height_layout;
    }

    @Override
    public void onBind(int position, Object obj) {

    }
}
