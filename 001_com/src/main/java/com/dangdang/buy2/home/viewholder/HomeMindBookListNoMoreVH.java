/*
 * A list row that binds nothing: onBind ignores both position and data, so the row shows only its
 * inflated layout.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class HomeMindBookListNoMoreVH extends DDCommonVH {
    private final Context context;

    public HomeMindBookListNoMoreVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
    }

    @Override
    public void onBind(int pos, Object data) {

    }
}
