/*
 * Comment row with no data of its own: bind ignores the item, so the row shows its inflated layout
 * unchanged on every pass.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.comment.model.CommentItemModel;

public class CommentPlaceholderVH extends BaseCommentVH {
    public CommentPlaceholderVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(CommentItemModel item) {
    }
}
