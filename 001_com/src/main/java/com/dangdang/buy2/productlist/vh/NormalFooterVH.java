/*
 * Footer view holder that only shows its view: bind and reset do nothing, so no data ever reaches
 * it.
 */
package com.dangdang.buy2.productlist.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;

public class NormalFooterVH extends ComponentVH {
    public NormalFooterVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(int position, Object data) {
    }

    @Override
    public final void reset() {
    }
}
