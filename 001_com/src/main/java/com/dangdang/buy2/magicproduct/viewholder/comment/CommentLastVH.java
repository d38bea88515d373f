/*
 * Holds the closing row of the comment section. It binds no data, so the row shows only what its
 * layout defines.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class CommentLastVH extends DDCommonVH {
    /**
     * @param context    context
     * @param itemLayout view
     */
    public CommentLastVH(Context context, View itemLayout) {
        super(context, itemLayout);
    }

    @Override
    public void onBind(int position, Object item) {

    }
}
