/*
 * Sends a tap on a recommended question in a RobotTextGuideVH item to the holder's
 * questionListener, as RobotTextGuideQuestionClickListener does for guide questions, passing only
 * the item's question.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.view.View;

import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotData;
import com.dangdang.buy2.im.ui.widget.RobotRecommendLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RobotTextGuideRecommendClickListener implements RobotRecommendLayout.RecommendQuestionListener {

    public static ChangeQuickRedirect patchRedirect;
    final RobotTextGuideVH viewHolder;

    RobotTextGuideRecommendClickListener(RobotTextGuideVH RobotTextGuideVH) {
        this.viewHolder = RobotTextGuideVH;
    }

    @Override
    public final void onRecommendQuestionClick(View view, RobotData.RobotReplyRecommendQuestionItem recommendQuestionItem) {
        // A supported result here means a body registered through patchRedirect replaced this one,
        // so the forwarding below does not run.
        if (PatchProxy.proxy(new Object[]{view, recommendQuestionItem}, this, patchRedirect, false, 15766, new Class[]{View.class, RobotData.RobotReplyRecommendQuestionItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The holder must have questionListener set before this runs, since it is dereferenced
        // directly.
        this.viewHolder.questionListener.onQuestionSelected(recommendQuestionItem.question);
    }
}
