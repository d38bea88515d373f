/*
 * Handles a tap on one tag chip: it records the tapped position as selected, redraws the chips,
 * then tags the view with the tapped label and the current expand state and forwards it to the
 * view holder's clickListener.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.view.View;

import com.dangdang.buy2.widget.CommentFlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TagItemClickListener implements CommentFlowLayout.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentTaglVH viewHolder;

    TagItemClickListener(CommentTaglVH commentTaglVH) {
        this.viewHolder = commentTaglVH;
    }

    @Override
    public final void onItemClick(CommentFlowLayout parent, View view, int position) {
        if (!PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position)}, this, patchRedirect, false, 19525, new Class[]{CommentFlowLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.viewHolder.selectPosition = position;
            // Runs after selectPosition is set so TagItemAdapter.getView styles the new chip as
            // selected.
            this.viewHolder.tagAdapter.notifyDataChanged();
            // labelList must hold an item at position, or get throws IndexOutOfBoundsException.
            view.setTag(Integer.MIN_VALUE, this.viewHolder.labelList.get(position));
            // The expand state is read at click time and is not changed here.
            view.setTag(Integer.MAX_VALUE, Boolean.valueOf(this.viewHolder.flowLayout.isExpanded()));
            // 6 goes in the unkeyed tag, while TagToggleClickListener puts 7 under the
            // R.id.tag_magic_img_carry key.
            view.setTag(6);
            this.viewHolder.clickListener.onClick(view);
        }
    }
}
