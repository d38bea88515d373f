/*
 * Holder for the end-of-list row; its layout is static, so onBind has nothing to fill.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class DDListNoMoreVH extends DDCommonVH {
    public DDListNoMoreVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(int position, Object item) {
    }
}
