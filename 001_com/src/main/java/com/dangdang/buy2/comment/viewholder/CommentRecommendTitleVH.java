/*
 * Row for the recommendation title: bind ignores the item, so the row keeps whatever its inflated
 * layout shows.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.comment.model.CommentItemModel;

public class CommentRecommendTitleVH extends BaseCommentVH {

    public CommentRecommendTitleVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bind(CommentItemModel item) {
    }

}
