/*
 * Forwards RecyclerView recycle events to comment view holders, so each BaseCommentVH can release
 * what it holds when its row is recycled. Other holder types are ignored, and the stored activity
 * is not read here.
 */
package com.dangdang.buy2.activities;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.comment.viewholder.BaseCommentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentDetailsRecyclerListener implements RecyclerView.RecyclerListener {
    public static ChangeQuickRedirect patchRedirect;

    final CommentDetailsListActivity activity;

    CommentDetailsRecyclerListener(CommentDetailsListActivity listActivity) {
        activity = listActivity;
    }

    /**
     * ViewHolder 被回收时通知评论 ViewHolder 释放资源
     *
     * @param holder 当前的 ViewHolder
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // If PatchProxy reports the call as supported, return before the default handling runs.
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 2773, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder instanceof BaseCommentVH) {
            ((BaseCommentVH) holder).onRecycled();
        }
    }
}
