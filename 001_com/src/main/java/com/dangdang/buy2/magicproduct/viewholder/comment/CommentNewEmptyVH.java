/*
 * Binds nothing: it passes its item view to DDCommonVH, and onBind ignores both the position and
 * the item.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class CommentNewEmptyVH extends DDCommonVH {
    public CommentNewEmptyVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(int i, Object object) {
    }
}
