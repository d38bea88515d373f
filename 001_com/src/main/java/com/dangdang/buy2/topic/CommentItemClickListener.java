/*
 * Click handler for a comment row that opens the full comment screen only when the row's text view
 * reports itself collapsible; any other click does nothing beyond tracking. Each click is wrapped
 * by the NetworkBench enter and exit calls and the Sensors Data click tracking. Both pairs also
 * run on the early-return path taken when a patch handles the call, so the enter and exit calls
 * stay balanced.
 */
package com.dangdang.buy2.topic;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.TopicCommentData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 评论item点击事件
 */
@NBSInstrumented
public final class CommentItemClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity.CommentAdapter adapter;
    final TopicTagsActivity.CommentAdapter.CommentHolder holder;
    final TopicCommentData.CommentItem item;

    CommentItemClickListener(TopicTagsActivity.CommentAdapter commentadapter, TopicTagsActivity.CommentAdapter.CommentHolder commentholder, TopicCommentData.CommentItem commentitem) {
        adapter = commentadapter;
        holder = commentholder;
        item = commentitem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 24161, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The event 7111 log and the activity launch both use the adapter's activity as context,
        // and the comment id is the only extra passed to the new screen.
        if (holder.contentText.isCollapsible()) {
            AppLogger.logEvent(adapter.activity, adapter.activity.getPageID(), 7111, "", null, 0, "");
            Intent intent = new Intent(adapter.activity, TopicCommentActivity.class);
            intent.putExtra("comment_id", item.getComment_id());
            adapter.activity.startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
