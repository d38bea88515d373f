/*
 * Handles the tap that expands a comment's replies: it logs the click, hides the expand control
 * and fills the row's nested reply list with a ReviewAdapter built over the model's subList. The
 * adapter, view holder and model are captured at construction, so each listener is bound to one
 * row.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.buy2.model.NewCommentModel;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ExpandReviewsListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentModel model;
    final NewCommentActivity.Adapter.ViewHolder holder;
    final NewCommentActivity.Adapter adapter;

    ExpandReviewsListener(NewCommentActivity.Adapter adapter, NewCommentActivity.Adapter.ViewHolder holder, NewCommentModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // PatchProxy.proxy lets a redirect held in changeQuickRedirect run instead of this body;
        // when it reports isSupported the body is skipped, but the instrumentation exit and click
        // tracking still run so the enter call above stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5139, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        AppLogger.logEvent(adapter.activity.mContext, 1942, 7707, "", "", 0, "");
        // Once the expand view is GONE it can no longer be tapped while the replies are shown.
        holder.expandView.setVisibility(View.GONE);
        // Both branches install a new LinearLayoutManager and a new ReviewAdapter over
        // model.subList, so any adapter already on the list is replaced rather than reused.
        if (holder.replyListView.getAdapter() == null || holder.replyListView.getAdapter().getItemCount() == 0) {
            NewCommentActivity.ReviewAdapter adapter1 = adapter.activity.new ReviewAdapter(adapter.context, model.subList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(adapter.context);
            holder.replyListView.setLayoutManager(layoutManager);
            holder.replyListView.setAdapter(adapter1);
        } else {
            NewCommentActivity.ReviewAdapter adapter1 = adapter.activity.new ReviewAdapter(adapter.context, model.subList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(adapter.context);
            holder.replyListView.setLayoutManager(layoutManager);
            holder.replyListView.setAdapter(adapter1);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
