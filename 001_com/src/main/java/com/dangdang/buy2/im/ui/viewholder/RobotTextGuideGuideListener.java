/*
 * Sends the question of a tapped guide item through the holder's action listener as a new text.
 * RobotTextGuideVH installs it for reply type 2, where the list comes from the robot data's guide
 * field.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.view.View;

import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotData;
import com.dangdang.buy2.im.ui.widget.RobotRecommendLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RobotTextGuideGuideListener implements RobotRecommendLayout.OnRecommendClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RobotTextGuideVH holder;

    RobotTextGuideGuideListener(RobotTextGuideVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(View anchor, RobotData.RobotReplyRecommendQuestionItem item) {
        if (PatchProxy.proxy(new Object[]{anchor, item}, this, patchRedirect, false, 13005, new Class[]{View.class, RobotData.RobotReplyRecommendQuestionItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The anchor view is ignored; only item.question is used.
        holder.actionListener.sendText(item.question);
    }
}
