/*
 * Binds the highlighted-comment floor, a row that hosts its own CommentVHAdapter. bind does one of
 * two things. If the ProductCommentFloor asks for a notify, it refreshes a single comment.
 * Otherwise it gives the adapter the whole model, the click listener and the comment list. The
 * listener must be set through setClickListener before a full bind, or the adapter receives null.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import com.dangdang.buy2.magicproduct.adapter.CommentVHAdapter;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductCommentFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 精彩评论列表
 */
public class LongCommentVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommentVHAdapter commentAdapter;
    private View.OnClickListener clickListener;

    @Override
    public final void bind(final int pos, final Object model) {
        // A Robust patch that handles the call skips the rest of bind.
        if (PatchProxy.proxy(new Object[]{new Integer(pos), model}, this, changeQuickRedirect, false, 19370, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductCommentFloor commentFloor = (ProductCommentFloor) model;
        // A notify is honoured only when the adapter already has items; otherwise this falls
        // through to a full bind.
        if (commentFloor.isNotify && commentAdapter.getItemCount() > 0) {
            // A notifyPos outside 0 to comments.size() - 1 skips the refresh; for example,
            // notifyPos 5 with 5 comments refreshes nothing, but finishNotify still runs.
            if (commentFloor.notifyPos >= 0 && commentFloor.notifyPos < commentFloor.comments.size()) {
                commentAdapter.notifyItemChanged(commentFloor.notifyPos);
            }
            commentFloor.finishNotify();
        } else {
            // On the full path, markLoaded runs first, followed by the model, then the listener,
            // then the comment list.
            commentAdapter.markLoaded();

            commentAdapter.setModel((MagicModel) model);
            commentAdapter.setClickListener(clickListener);
            commentAdapter.setComments(commentFloor.comments);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected LongCommentVH() {
        super(null, null);
    }
}
