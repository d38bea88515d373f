/*
 * A RecyclerView holder that keeps a click listener handed in through ClickListenerSetter.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;

public class CommentSucceedProductVH extends RecyclerView.ViewHolder implements ClickListenerSetter{

    private View.OnClickListener clickListener;

    /**
     * Protected, so only subclasses or this package can create it.
     */
    protected CommentSucceedProductVH(View itemView) {
        super(itemView);
    }

    /**
     * A later call replaces the earlier listener.
     */
    @Override
    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

}
