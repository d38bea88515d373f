/*
 * Holds a list row that takes no data: binding ignores both position and object, so the row shows
 * its inflated layout unchanged.
 */
package com.dangdang.buy2.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class RedPaperNoMoreVH extends DDCommonVH {
    @Override
    public void onBind(int i, Object obj) {
    }

    public RedPaperNoMoreVH(Context context, View view) {
        super(context, view);
    }
}
