/*
 * Click handler for the like icon on a comment's first reply. A reply already liked only gets a
 * toast. Otherwise the holder's click listener is told about replyPraiseIcon, and an async
 * SetTopicHelpfulRequest is sent with the parent comment's headline and the reply's comment id.
 * The response goes to MixPageCommentVH.onReplyPraiseResult with the same request and reply. The
 * NBS and Sensors calls run on both exits, so each click is recorded once.
 */
package com.dangdang.business.mixpage.viewholder;

import android.view.View;

import com.dangdang.business.mixpage.component.ReplyComponent;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReplyPraiseClickListener implements View.OnClickListener {

    final MixPageCommentVH commentVH;
    final ReplyComponent replyItem;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch for onClick is installed, it replaces the body, but the exit tracking
        // still runs.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 1832, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (replyItem.isPraised()) {
            ToastManager.getInstance(this.commentVH.context).showToast("您已经点过赞了");
        } else if (!PatchProxy.proxy(new Object[]{replyItem}, commentVH, MixPageCommentVH.redirect, false, 1824, new Class[]{ReplyComponent.class}, Void.TYPE).isSupported) {
            commentVH.onClickListener.onClick(commentVH.replyPraiseIcon);
            // The headline is read from commentVH.commentItem when clicked, while the id comes
            // from the reply captured at bind time.
            final com.dangdang.business.mixpage.request.SetTopicHelpfulRequest request = new com.dangdang.business.mixpage.request.SetTopicHelpfulRequest(commentVH.context, commentVH.commentItem.getHeadline(), "1", replyItem.getReplyCommentId());
            request.setShowLoading(false);
            request.setShowToast(false);
            // The loading indicator and toasts are off because onReplyPraiseResult reports
            // success, code 123012 and errors itself.
            request.asyncJsonRequest(() -> commentVH.onReplyPraiseResult(request, replyItem));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    ReplyPraiseClickListener(MixPageCommentVH commentVH, ReplyComponent replyItem) {
        this.commentVH = commentVH;
        this.replyItem = replyItem;
    }

    public static ChangeQuickRedirect redirect;
}
