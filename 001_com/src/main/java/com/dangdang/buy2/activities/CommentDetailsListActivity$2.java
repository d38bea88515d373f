/*
 * Recycler listener that calls release on each recycled holder that is a BaseCommentVH, so the
 * holder can let go of what it holds before reuse; other holder types are ignored.
 */
package com.dangdang.buy2.activities;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.comment.viewholder.BaseCommentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailsListActivity$2 implements RecyclerView.RecyclerListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CommentDetailsListActivity activity;

    CommentDetailsListActivity$2(CommentDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The body is skipped entirely when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 3899, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // 条目被回收时通知ViewHolder
        if (holder instanceof BaseCommentVH) {
            ((BaseCommentVH) holder).release();
        }

    }
}
