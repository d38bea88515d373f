package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.view.View;

import com.dangdang.buy2.widget.CommentFlowLayout;

public final class TagFlowStateListener implements CommentFlowLayout.OnMeasureListener {
    final CommentTaglVH holder;

    TagFlowStateListener(CommentTaglVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onMeasureStart() {
        holder.arrowView.setVisibility(View.GONE);
    }

    @Override
    public final void onMeasureFinish(boolean hasMoreTags) {
        if (hasMoreTags) {
            holder.arrowView.setVisibility(View.VISIBLE);
            // Uses the click listener's icon mapping, arrowUp when expandable and arrowDown
            // otherwise, so a re-measure keeps the icon matching the state.
            if (holder.tagLayout.isExpandable()) {
                holder.arrowView.setImageDrawable(holder.arrowUp);
            } else {
                holder.arrowView.setImageDrawable(holder.arrowDown);
            }
        } else {
            holder.arrowView.setVisibility(View.GONE);
        }
    }
}
