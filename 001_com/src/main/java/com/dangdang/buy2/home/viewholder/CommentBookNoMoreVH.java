/*
 * A holder whose onBind ignores both position and data, so the row always shows its inflated
 * layout unchanged.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class CommentBookNoMoreVH extends DDCommonVH {
    private final Context context;

    public CommentBookNoMoreVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
    }

    @Override
    public void onBind(int position, Object data) {

    }
}
