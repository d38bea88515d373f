/*
 * Records an analytics event through the holder when a book-list description text is expanded;
 * collapsing records nothing.
 */
package com.dangdang.buy2.comment.viewholder;

import android.widget.TextView;

import com.dangdang.uiwidget.textview.ExpandableTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentBookListExpandTextListener implements ExpandableTextView.OnExpandStateListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentBookListVH holder;

    CommentBookListExpandTextListener(CommentBookListVH commentBookListVH) {
        this.holder = commentBookListVH;
    }

    @Override
    public final void onTextExpandToggled(TextView view, boolean isExpanded) {
        // The isExpanded test is folded into the same condition, so a collapse skips tracking;
        // event id 7701 and the fixed type string go to holder.trackEvent unchanged.
        if (!PatchProxy.proxy(new Object[]{view, Byte.valueOf(isExpanded ? (byte) 1 : 0)}, this, patchRedirect, false, 11288, new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported && isExpanded) {
            this.holder.trackEvent(7701, "type=展开书单简介");
        }
    }
}
