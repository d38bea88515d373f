/*
 * Base holder for comment-page rows. It keeps the click, item and commit listeners passed through
 * its final setters in public fields, which subclasses read while binding. It also offers empty
 * bind and reset hooks for subclasses to override.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.comment.adapter.CommentCommitAdapter;

public class CommentComponentVH<T> extends RecyclerView.ViewHolder implements ClickListenerSetter {
    public View.OnClickListener clickListener;
    public CommentCommitAdapter.ItemActionListener itemListener;
    public CommentCommitAdapter.ViewActionListener commitListener;

    public CommentComponentVH(View itemView) {
        super(itemView);
    }

    public final void setItemListener(
            CommentCommitAdapter.ItemActionListener listener) {
        itemListener = listener;
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Empty by default; subclasses override it and read the listener fields here, so the setters
     * must run before bind.
     */
    public void bind(final int position, T componentBO) {

    }

    public final void setCommitListener(CommentCommitAdapter.ViewActionListener listener) {
        commitListener = listener;
    }

    public void reset() {
    }

}
