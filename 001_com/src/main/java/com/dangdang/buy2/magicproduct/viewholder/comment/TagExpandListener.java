/*
 * Keeps the tag section's arrow icon in line with the expand callbacks of the CommentFlowLayout in
 * a CommentTaglVH. onExpandChanged shows or hides the arrow and picks its drawable from the
 * layout's current expanded state; onCollapse only hides it.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import com.dangdang.buy2.widget.CommentFlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TagExpandListener implements CommentFlowLayout.OnExpandListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentTaglVH viewHolder;

    TagExpandListener(CommentTaglVH commentTaglVH) {
        this.viewHolder = commentTaglVH;
    }

    @Override
    public final void onExpandChanged(boolean isExpand) {
        // The boolean is boxed as a Byte of 1 or 0 for the redirect call while the declared
        // parameter type stays boolean.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isExpand ? (byte) 1 : 0)}, this, patchRedirect, false, 19524, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // isExpand decides only whether the arrow appears; which drawable it shows comes from
            // flowLayout.isExpanded(), read separately.
            if (isExpand) {
                this.viewHolder.arrowView.setVisibility(0);
                if (this.viewHolder.flowLayout.isExpanded()) {
                    this.viewHolder.arrowView.setImageDrawable(this.viewHolder.arrowUpDrawable);
                } else {
                    this.viewHolder.arrowView.setImageDrawable(this.viewHolder.arrowDownDrawable);
                }
            } else {
                // 8 is View.GONE and the 0 above is View.VISIBLE.
                this.viewHolder.arrowView.setVisibility(8);
            }
        }
    }

    @Override
    public final void onCollapse() {
        // Collapse always hides the arrow, whatever its drawable.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19523, new Class[0], Void.TYPE).isSupported) {
            this.viewHolder.arrowView.setVisibility(8);
        }
    }
}
