/*
 * Expands the sub-replies under a comment row. On click it logs a detailed event and hides the
 * row's moreLayout. It then gives the row's sub RecyclerView a new vertical LinearLayoutManager
 * and a new ReviewAdapter over the model's subList.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.buy2.model.NewCommentModel;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentReviewToggleListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentActivity.Adapter adapter;
    /**
     * ViewHolder of the row this listener was built for. Its moreLayout and subRecyclerView are
     * the views changed on click.
     */
    final NewCommentActivity.Adapter.ViewHolder holder;
    final NewCommentModel model;

    CommentReviewToggleListener(NewCommentActivity.Adapter adapter, NewCommentActivity.Adapter.ViewHolder viewholder, NewCommentModel newcommentmodel) {
        this.adapter = adapter;
        holder = viewholder;
        model = newcommentmodel;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{
                view
            }, this, changeQuickRedirect, false, 4008, new Class[] {
                android.view.View.class
            }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        LinearLayoutManager layoutmanager;
        // This logs event id 7707 under 1942, while the other comment listeners log 7709.
        DebugLog.logEventDetailed(adapter.activity.mContext, 1942, 7707, "", "", 0, "");
        // moreLayout is hidden on every click, whichever branch follows.
        holder.moreLayout.setVisibility(View.GONE);
        // Both branches do the same work. Whether the current adapter is missing, empty or already
        // has items, a new ReviewAdapter and LinearLayoutManager replace what the RecyclerView
        // had.
        if (holder.subRecyclerView.getAdapter() != null && holder.subRecyclerView.getAdapter().getItemCount() != 0) {
            // ReviewAdapter is an inner class of NewCommentActivity, so it must be created through
            // an activity instance with the outer.new form.
            NewCommentActivity.ReviewAdapter reviewadapter = adapter.activity.new ReviewAdapter(adapter.context, model.subList);
            layoutmanager = new LinearLayoutManager(adapter.context);
            holder.subRecyclerView.setLayoutManager(layoutmanager);
            holder.subRecyclerView.setAdapter(reviewadapter);
        } else {
            NewCommentActivity.ReviewAdapter reviewadapter = adapter.activity.new ReviewAdapter(adapter.context, model.subList);
            layoutmanager = new LinearLayoutManager(adapter.context);
            holder.subRecyclerView.setLayoutManager(layoutmanager);
            holder.subRecyclerView.setAdapter(reviewadapter);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
