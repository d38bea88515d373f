/*
 * Sends a helpful vote for a nested reply row in a ReviewAdapter list. As in LikeCommentListener,
 * the activity's commentType picks SetHelpfulRequest2 (post id, answered by
 * ReviewLikeServiceCallback) or CommentUsefulRequest (product, comment and reply ids, answered by
 * ReviewLikeRequestCallback); the callbacks read the model, adapter and position back from this
 * listener.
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
public final class ReviewLikeListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentModel model;
    final NewCommentActivity.ReviewAdapter adapter;
    /**
     * Position within the nested reply list, which the callbacks pass to notifyItemChanged.
     */
    final int position;

    ReviewLikeListener(NewCommentActivity.ReviewAdapter adapter, NewCommentModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a redirect in changeQuickRedirect handles the call, the body is skipped but the
        // instrumentation exit and tracking calls still run so the enter stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5148, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        AppLogger.logEvent(adapter.activity.mContext, 1942, 7706, "", "", 0, "");
        // commentType must be non-null because the first two tests call equals on it; types 3, 2
        // and 5 use the post-based request.
        if (adapter.activity.commentType.equals("3") || adapter.activity.commentType.equals("2") || "5".equals(adapter.activity.commentType)) {
            SetHelpfulRequest2 request = new SetHelpfulRequest2(adapter.context, adapter.activity.postId, adapter.activity.source);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new ReviewLikeServiceCallback(this, request));
        } else {
            CommentUsefulRequest request = new CommentUsefulRequest(adapter.context, adapter.activity.productId, adapter.activity.commentId, adapter.activity.source);
            request.setShowToast(false);
            request.setShowLoading(false);
            // Only type 1 sets positive; here markUseful is called before setReplyId, the reverse
            // of the order in LikeCommentListener.
            if (adapter.activity.commentType.equals("1")) {
                request.setPositive(true);
            }
            request.markUseful();
            request.setReplyId(model.replyId);
            request.asyncJsonRequest(new ReviewLikeRequestCallback(this, request));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
