/*
 * Sends a helpful vote for a top-level comment row when its like control is tapped. The activity's
 * commentType picks the request: SetHelpfulRequest2 keyed by postId, answered by
 * LikeServiceCallback, or CommentUsefulRequest keyed by productId and commentId plus the row's
 * replyId, answered by LikeRequestCallback. Both callbacks reach back through this listener for
 * the model, adapter and row position they update.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.NewCommentModel;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LikeCommentListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentModel model;
    final NewCommentActivity.Adapter adapter;
    /**
     * Adapter position of the row, used by the callbacks to redraw only that item.
     */
    final int position;

    LikeCommentListener(NewCommentActivity.Adapter adapter, NewCommentModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A redirect in changeQuickRedirect may take over the call; the instrumentation exit and
        // tracking calls still run before returning so each enter is matched.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5140, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        AppLogger.logEvent(adapter.activity.mContext, 1942, 7706, "", "", 0, "");
        // commentType must be non-null, as the first two checks call equals on it; types 3, 2 and
        // 5 go to the SetHelpfulRequest2 path, every other value to CommentUsefulRequest.
        if (adapter.activity.commentType.equals("3") || adapter.activity.commentType.equals("2") || "5".equals(adapter.activity.commentType)) {
            SetHelpfulRequest2 request = new SetHelpfulRequest2(adapter.context, adapter.activity.postId, adapter.activity.source);
            // Loading and toast are turned off on both requests, so user feedback comes from the
            // callbacks.
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new LikeServiceCallback(this, request));
        } else {
            CommentUsefulRequest request = new CommentUsefulRequest(adapter.context, adapter.activity.productId, adapter.activity.commentId, adapter.activity.source);
            request.setShowToast(false);
            request.setShowLoading(false);
            // Only type 1 marks the vote as positive; other types keep the request's default.
            if (adapter.activity.commentType.equals("1")) {
                request.setPositive(true);
            }
            request.setReplyId(model.replyId);
            request.markUseful();
            request.asyncJsonRequest(new LikeRequestCallback(this, request));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
