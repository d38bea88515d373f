/*
 * Click handler for a comment's like icon. A comment already liked (isPraised "1") only gets a
 * toast. Otherwise the holder's click listener is told about praiseIcon, and an async
 * SetTopicHelpfulRequest is sent with the comment's headline and id. The response goes to
 * MixPageCommentVH.onCommentPraiseResult with the same request and comment. The NBS and Sensors
 * calls run on both exits, so each click is recorded once.
 */
package com.dangdang.business.mixpage.viewholder;

import android.view.View;

import com.dangdang.business.mixpage.component.CommentComponent;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentPraiseClickListener implements View.OnClickListener {

    final MixPageCommentVH commentVH;
    /**
     * This is the comment bound when the listener was made. onBind builds a new listener each
     * time, so clicks act on the latest bound comment.
     */
    final CommentComponent item;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 1831, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (item.getIsPraised().equals("1")) {
            ToastManager.getInstance(this.commentVH.context).showToast("您已经点过赞了");
        } else if (!PatchProxy.proxy(new Object[]{item}, commentVH, MixPageCommentVH.redirect, false, 1823, new Class[]{CommentComponent.class}, Void.TYPE).isSupported) {
            commentVH.onClickListener.onClick(commentVH.praiseIcon);
            final com.dangdang.business.mixpage.request.SetTopicHelpfulRequest request = new com.dangdang.business.mixpage.request.SetTopicHelpfulRequest(commentVH.context, item.getHeadline(), "1", item.getCommentId());
            request.setShowLoading(false);
            request.setShowToast(false);
            // The loading indicator and automatic toasts are switched off above, because the
            // callback itself handles success, error code 123012 and other errors.
            request.asyncJsonRequest(() -> commentVH.onCommentPraiseResult(request, item));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    CommentPraiseClickListener(MixPageCommentVH commentVH, CommentComponent item) {
        this.commentVH = commentVH;
        this.item = item;
    }

    public static ChangeQuickRedirect redirect;
}
