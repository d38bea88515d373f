/*
 * A plain RecyclerView holder that only wraps the comment list item view and binds nothing.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommentListVH extends RecyclerView.ViewHolder {

    public CommentListVH(View itemView) {
        super(itemView);
    }

}
