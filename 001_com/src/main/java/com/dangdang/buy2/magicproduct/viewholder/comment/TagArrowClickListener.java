package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TagArrowClickListener implements View.OnClickListener {
    final CommentTaglVH holder;

    TagArrowClickListener(CommentTaglVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
                DebugLog.logEventDetailed(holder.context, 1010, 7013, "", "", 0, "type=new");

        if (holder.tagLayout.isExpandable()) {
            holder.tagLayout.setExpandable(false);
            holder.arrowView.setImageDrawable(holder.arrowUp);
            v.setTag(R.id.tag_magic_img_carry, 7);
            v.setTag(Integer.MIN_VALUE, false);
            // Collapsing forwards the click before clearing show-all, while expanding sets it
            // first, so the builder reports show-all during the forwarded click in both branches.
            holder.clickListener.onClick(v);
            holder.itemBuilder.setShowAll(false);

        } else {
            holder.itemBuilder.setShowAll(true);
            v.setTag(R.id.tag_magic_img_carry, 7);
            v.setTag(Integer.MIN_VALUE, true);
            holder.clickListener.onClick(v);
            holder.tagLayout.setExpandable(true);
            holder.arrowView.setImageDrawable(holder.arrowDown);
        }
    }
}
